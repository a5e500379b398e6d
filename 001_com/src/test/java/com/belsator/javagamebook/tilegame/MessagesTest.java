/*
 * Checks the timed message sequences that map 1's trigger columns start. message() reads the
 * current text from the MessagesSimple singleton, and skip() taps Enter, then waits for the text
 * to change. runOut() waits until the sequence ends, and waitForSecond() lines a test up with the
 * wall clock. Messages count whole seconds of real time, so these helpers sleep between frames
 * rather than only stepping the game. Their loops are bounded, so a message that never changes
 * fails the next assertion instead of hanging the run.
 */
package com.belsator.javagamebook.tilegame;

import static com.belsator.javagamebook.tilegame.CreaturesTest.GROUND;
import static com.belsator.javagamebook.tilegame.CreaturesTest.koopaTemplate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.state.MainGameState;
import com.belsator.javagamebook.tilegame.sprites.Creature;
import com.belsator.javagamebook.tilegame.sprites.KoopaTroopa;
import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.event.KeyEvent;
import java.util.Calendar;

import org.junit.Test;

import pl.weldalia.adb.util.MessagesSimple;

public class MessagesTest {

    static String message() {
        return MessagesSimple.getInstance().checkForMessagesEx();
    }

    /** Enter, then frames until the message changes; messages count whole seconds. */
    static String skip() throws InterruptedException {
        // The text before the tap is kept so the loop can see when it changes.
        String shown = message();
        Game.tap(KeyEvent.VK_ENTER);
        // At most 30 rounds of one frame plus 50 ms give at least 1.5 s of real time, enough to
        // cross a one-second step.
        for (int i = 0; i < 30 && message().equals(shown); i++) {
            Game.frames(1);
            Thread.sleep(50);
        }
        return message();
    }

    /** Frames in real time until the sequence shown has run out, as for a player who waits. */
    static void runOut() throws InterruptedException {
        // At most 160 rounds of 50 ms give the sequence at least 8 s of real time to end. An empty
        // text counts as the end.
        for (int i = 0; i < 160 && !message().isEmpty(); i++) {
            Game.frames(1);
            Thread.sleep(50);
        }
    }

    /** Waits for the clock's second-of-minute, which is what messages count in. */
    static void waitForSecond(int second) throws InterruptedException {
        // The loop polls every 10 ms and returns at once if the clock already shows that second.
        while (Calendar.getInstance().get(Calendar.SECOND) != second) {
            Thread.sleep(10);
        }
    }

    @Test
    public void aTriggerColumnShowsItsSequenceAndEnterSkipsToTheNextPart() throws Exception {
        Player player = Game.freshMap1();
        // Before any trigger, the message is the empty string.
        assertEquals("", message());
        // a while with no message, then the bar of a new one starts empty
        Thread.sleep(1300);
        // map1.py's first trigger is column 5
        player.setX(5 * 32 + 4);
        Game.frames(1);
        assertEquals("Welcome!", message());
        // Right after the trigger, the pixel at 700, 30 is not yet drawn in 0x00ff00.
        assertFalse(Game.shows(0x00ff00, 700, 30));
        assertEquals("Arrows walk, space jumps", skip());
    }

    @Test
    public void aSequenceRunningIntoTheNextMinuteKeepsItsTimeAndEndsOnASkip() throws Exception {
        Player player = Game.freshMap1();
        // Triggering at second 58 lets the sequence run across the turn of the minute. The text
        // shown after the skip is still shown once the clock reads second 0, and one more skip
        // ends the sequence.
        waitForSecond(58);
        player.setX(5 * 32 + 4);
        Game.frames(1);
        assertEquals("Arrows walk, space jumps", skip());
        waitForSecond(0);
        Game.frames(1);
        assertEquals("Arrows walk, space jumps", message());
        assertEquals("", skip());
    }

    @Test
    public void anEntryWithoutPartsGoesAfterItsOwnTime() throws Exception {
        Player player = Game.freshMap1();
        MessagesSimple messages = MessagesSimple.getInstance();
        // A one-entry sequence is attached to trigger column 5. checkForMessages is called
        // directly, without frames, and 2.1 s later the entry is gone.
        messages.attachMessages(new String[] {"Hi/blue/1"});
        messages.attachTriggers(new int[] {5});
        player.setX(5 * 32 + 4);
        assertEquals("Hi", messages.checkForMessages());
        Thread.sleep(2100);
        assertEquals("", messages.checkForMessages());
    }

    @Test
    public void aPausedEntryStopsTheCreaturesButNotThePlayerUntilItEnds() throws Exception {
        Player player = Game.freshMap1();
        player.setX(22 * 32 + 4);
        // Column 22's trigger sets bHalfPaused. Over ten frames, the koopa placed 200 pixels ahead
        // keeps exactly the same x while the player walks left.
        KoopaTroopa koopa = Game.place(koopaTemplate(), player.getX() + 200, GROUND - 32, KoopaTroopa.class);
        Game.frames(2);
        assertTrue(MainGameState.bHalfPaused);
        float koopaX = koopa.getX();
        float playerX = player.getX();
        Game.press(KeyEvent.VK_LEFT);
        Game.frames(10);
        Game.release(KeyEvent.VK_LEFT);
        assertEquals(koopaX, koopa.getX(), 0);
        assertTrue(player.getX() < playerX);

        // Two skips end the sequence, and the pause flag is cleared with it.
        assertEquals("Stomp it from above", skip());
        assertEquals("", skip());
        assertFalse(MainGameState.bHalfPaused);
    }

    @Test
    public void enterWithNoMessageShowsNothingAndAPausedMessageRunsOutAfterADeath() throws Exception {
        Player player = Game.freshMap1();
        // Enter with no message showing leaves the text empty.
        Game.tap(KeyEvent.VK_ENTER);
        Game.frames(2);
        assertEquals("", message());

        player.setX(22 * 32 + 4);
        Game.frames(1);
        assertTrue(MainGameState.bHalfPaused);
        // The player dies while the paused message is up. The message is still shown on the next
        // frame, and only runOut's waiting clears both the text and the pause.
        player.setState(Creature.STATE_DEAD);
        Game.frames(1);
        assertEquals("A robot ahead!", message());
        runOut();
        assertEquals("", message());
        assertFalse(MainGameState.bHalfPaused);
    }
}
