package com.belsator.javagamebook.sound;

/**
 * A sound's samples, in the format of the SoundManager that loaded it.
 */
public class Sound {

    private byte[] samples;

    public Sound(byte[] samples) {
        this.samples = samples;
    }

    public byte[] getSamples() {
        return samples;
    }
}
