/*
 * Loads each wav file fully into memory, converted to one playback format. Each play runs on a
 * freshly opened source line in a fixed pool of worker threads. The pool size caps how many sounds
 * play together, and further play calls wait in the pool's queue until a worker is free. Whether a
 * line exists for the format is checked once, on the first play, and the answer is cached.
 */
package com.belsator.javagamebook.sound;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

import pl.weldalia.adb.util.Options;

/**
 * Loads wav files and plays them, up to maxSimultaneousSounds at once, while Options.sound_enable
 * is set. Where the machine has no audio line it says so once and stays silent.
 */
public class SoundManager {

    static final Logger log = Logger.getLogger("com.belsator.javagamebook.sound");

    private AudioFormat playbackFormat;
    private ExecutorService players;
    /**
     * Null until the first check, then the cached answer of isLineSupported.
     */
    private Boolean lineAvailable;

    public SoundManager(AudioFormat playbackFormat, int maxSimultaneousSounds) {
        this.playbackFormat = playbackFormat;
        players = Executors.newFixedThreadPool(maxSimultaneousSounds);
    }

    /**
     * Loads a wav file, converted to the playback format.
     */
    public Sound getSound(String filename) {
        try {
            AudioInputStream source = AudioSystem.getAudioInputStream(new File(filename));
            // Converting here lets every Sound's bytes be written straight to a line opened with
            // the playback format. A format the system cannot convert to throws, and the load
            // gives null.
            AudioInputStream stream = AudioSystem.getAudioInputStream(playbackFormat, source);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            stream.close();
            return new Sound(bytes.toByteArray());
        } catch (Exception x) {
            log.warning("cannot load sound " + filename + ": " + x);
            return null;
        }
    }

    private synchronized boolean isLineAvailable() {
        if (lineAvailable == null) {
            lineAvailable = AudioSystem.isLineSupported(
                    new DataLine.Info(SourceDataLine.class, playbackFormat));
            if (!lineAvailable) {
                log.info("no audio line for " + playbackFormat + ": sounds are silent");
            }
        }
        return lineAvailable;
    }

    public void play(final Sound sound) {
        // A null sound, a disabled sound option or a missing line all return without queuing a
        // task.
        if (sound == null || !Options.sound_enable || !isLineAvailable()) {
            return;
        }
        players.execute(new Runnable() {
            public void run() {
                try {
                    SourceDataLine line = AudioSystem.getSourceDataLine(playbackFormat);
                    line.open(playbackFormat);
                    line.start();
                    // write blocks until the samples are queued, and drain waits until they have
                    // played, so a worker stays busy for the whole length of the sound.
                    line.write(sound.getSamples(), 0, sound.getSamples().length);
                    line.drain();
                    line.close();
                } catch (Exception x) {
                    log.warning("cannot play sound: " + x);
                }
            }
        });
    }

    public void close() {
        // Interrupts running workers and drops queued sounds; the pool accepts no tasks after
        // this.
        players.shutdownNow();
    }
}
