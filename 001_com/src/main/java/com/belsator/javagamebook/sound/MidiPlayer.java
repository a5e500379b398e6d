/*
 * Loads MIDI files into Sequences and plays them on one sequencer, shared by play, stop and close.
 * The sequencer is opened lazily on the first play. The unavailable flag remembers a failed open,
 * so later plays return at once, with no retry and no second log line.
 */
package com.belsator.javagamebook.sound;

import java.io.File;
import java.util.logging.Logger;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

import pl.weldalia.adb.util.Options;

/**
 * Plays MIDI sequences while Options.music_enable is set. Where the sequencer cannot open, it
 * says so once and stays silent.
 */
public class MidiPlayer {

    static final Logger log = Logger.getLogger("com.belsator.javagamebook.sound");

    private Sequencer sequencer;
    private boolean unavailable;

    public Sequence getSequence(String filename) {
        try {
            // Any failure, such as a missing file or an unreadable format, is logged and gives
            // null, which play then ignores.
            return MidiSystem.getSequence(new File(filename));
        } catch (Exception x) {
            log.warning("cannot load sequence " + filename + ": " + x);
            return null;
        }
    }

    private synchronized boolean openSequencer() {
        // Opens at most once. After a failure, the null sequencer and the set flag make every
        // later call answer false.
        if (sequencer == null && !unavailable) {
            try {
                sequencer = MidiSystem.getSequencer();
                sequencer.open();
            } catch (Exception x) {
                log.info("no MIDI sequencer (" + x + "): music is silent");
                sequencer = null;
                unavailable = true;
            }
        }
        return sequencer != null;
    }

    public void play(Sequence sequence, boolean loop) {
        if (sequence == null || !Options.music_enable || !openSequencer()) {
            return;
        }
        try {
            sequencer.setSequence(sequence);
            // A loop count of zero plays the sequence once. setSequence replaces whatever the
            // shared sequencer held before.
            sequencer.setLoopCount(loop ? Sequencer.LOOP_CONTINUOUSLY : 0);
            sequencer.start();
        } catch (Exception x) {
            log.warning("cannot play sequence: " + x);
        }
    }

    public synchronized void stop() {
        if (sequencer != null && sequencer.isRunning()) {
            sequencer.stop();
        }
    }

    public synchronized void close() {
        if (sequencer != null) {
            sequencer.close();
        }
    }
}
