/*
 * Loads a shipped WAV sound and MIDI sequence through SoundManager and MidiPlayer. It then checks
 * that play calls follow Options.sound_enable and music_enable, counting the messages the sound
 * package logs to a handler added to its logger.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.sound.MidiPlayer;
import com.belsator.javagamebook.sound.Sound;
import com.belsator.javagamebook.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.sound.midi.Sequence;
import javax.sound.sampled.AudioFormat;

import org.junit.Test;

import pl.weldalia.adb.util.Options;

public class SoundTest {

    @Test
    public void theShippedSoundsLoadAndPlayOnlyAsTheOptionsAllow() throws Exception {
        final List<String> log = new ArrayList<String>();
        // The handler keeps every message logged under the sound package, so the test can count
        // attempts to play.
        Logger.getLogger("com.belsator.javagamebook.sound").addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        });
        SoundManager soundManager = new SoundManager(new AudioFormat(44100, 16, 1, true, false), 8);
        MidiPlayer midiPlayer = new MidiPlayer();
        // At 0.2 s, 44100 Hz gives 8820 samples, and at 2 bytes each that makes 17640 bytes.
        Sound sound = soundManager.getSound("sounds/kill.wav");
        Sequence music = midiPlayer.getSequence("sounds/music.mid");
        // 0.2 s of 16-bit mono at 44100 Hz
        assertEquals(17640, sound.getSamples().length);
        assertTrue(music.getTickLength() > 0);

        // With both options off, play is not attempted at all, so nothing is logged.
        Options.sound_enable = false;
        Options.music_enable = false;
        soundManager.play(sound);
        midiPlayer.play(music, true);
        assertEquals("nothing is attempted", 0, log.size());

        Options.sound_enable = true;
        Options.music_enable = true;
        // Each part is played twice. On a machine without audio each part may log once, hence the
        // limit of two messages.
        for (int i = 0; i < 2; i++) {
            soundManager.play(sound);
            midiPlayer.play(music, true);
        }
        midiPlayer.stop();
        midiPlayer.close();
        soundManager.close();
        assertTrue("a silent machine says so once for each: " + log, log.size() <= 2);
    }
}
