/*
 * Tests the game's console by feeding synthetic key events to GameManager.inputManager. It reads
 * the edited line through console.toString and reads Python variables with py. freshConsole gives
 * each test map 1 with the console open and its line empty. The tests cover toggling the console,
 * running lines, history and cursor editing, clipboard keys, and recovery after a failing command.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.event.KeyEvent;

import org.junit.Test;
import org.python.core.PyException;

import pl.weldalia.adb.console.GameConsole;

public class ConsoleTest {

    static GameConsole console = GameConsole.getInstance();

    static void type(String s) {
        for (char c : s.toCharArray()) {
            // Each character, including newline, tab and backspace, goes in as its own KEY_TYPED
            // event.
            GameManager.inputManager.keyTyped(Game.keyEvent(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c));
        }
    }

    /** Game.freshMap1 with the console open and its line empty. */
    static Player freshConsole() throws InterruptedException {
        Player player = Game.freshMap1();
        console.setActive(true);
        Game.tap(KeyEvent.VK_END);
        // After End puts the cursor at the end, one backspace per character clears the line. For
        // "abc", three backspaces are typed.
        type(console.toString().replaceAll(".", "\b"));
        return player;
    }

    static Object py(String name) {
        return console.getInterpreter().get(name, Object.class);
    }

    @Test
    public void backQuoteTogglesTheConsoleWhichTakesTheKeysAndRunsPython() throws Exception {
        Player player = freshConsole();
        Game.tap(KeyEvent.VK_BACK_QUOTE);
        assertFalse(console.isActive());
        Game.tap(KeyEvent.VK_BACK_QUOTE);
        // The typed back-quote character, unlike the key press, leaves the console open.
        type("`");
        assertTrue(console.isActive());

        float x = player.getX();
        Game.press(KeyEvent.VK_RIGHT);
        Game.frames(5);
        Game.release(KeyEvent.VK_RIGHT);
        // While the console is open, holding right for five frames leaves the player's x
        // unchanged.
        assertEquals("the game does not see the keys", x, player.getX(), 0);

        type("answer = 1+1\n");
        assertEquals(2, py("answer"));
        assertEquals("", console.toString());
        // Ending the line with a tab still runs it, as the assertion on the size state shows.
        type("player.setSizeState(Player.SIZE_STATE_BIG)\t");
        assertEquals(Player.SIZE_STATE_BIG, player.getSizeState());

        Game.tap(KeyEvent.VK_BACK_QUOTE);
        assertFalse(console.isActive());
        Game.press(KeyEvent.VK_RIGHT);
        Game.frames(5);
        Game.release(KeyEvent.VK_RIGHT);
        assertTrue(player.getX() > x);
    }

    @Test
    public void historyCursorKeysAndClipboardEditTheLine() throws Exception {
        freshConsole();
        type("n = 7\n");
        Game.tap(KeyEvent.VK_UP);
        assertEquals("n = 7", console.toString());
        Game.tap(KeyEvent.VK_LEFT);
        // Trace of the edits: Left puts the cursor before the 7, so backspace removes the space
        // and "8" gives "n =87". Home followed by a typed Delete removes the "n". End followed by
        // "+1" gives " =87+1".
        type("\b8");
        Game.tap(KeyEvent.VK_HOME);
        GameManager.inputManager.keyTyped(Game.keyEvent(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, (char) KeyEvent.VK_DELETE));
        Game.tap(KeyEvent.VK_END);
        type("+1");
        assertEquals(" =87+1", console.toString());

        Game.tap(KeyEvent.VK_F3);
        // After F3, Insert and then Ctrl+V each append the line's text once more, as the next
        // assertions show.
        Game.tap(KeyEvent.VK_INSERT);
        assertEquals(" =87+1 =87+1", console.toString());
        // The press is built by hand so it carries CTRL_DOWN_MASK with the V key.
        GameManager.inputManager.keyPressed(new KeyEvent(Game.gameManager.screen.getFullScreenWindow(),
                KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, 'v'));
        Game.release(KeyEvent.VK_CONTROL);
        assertEquals(" =87+1 =87+1 =87+1", console.toString());
        console.setActive(false);
    }

    @Test
    public void aBadCommandRaisesButTheNextOneStillRuns() throws Exception {
        freshConsole();
        type("words = 'a b'.spilt()");
        try {
            // The PyException reaches the test because keyTyped is called directly on the test
            // thread.
            type("\n");
            fail();
        } catch (PyException expected) {
            // on the event thread this is printed, and the game goes on
        }
        Game.frames(1);
        assertEquals("the line stays for mending", "words = 'a b'.spilt()", console.toString());
        // Seven backspaces remove "spilt()", which is seven characters, leaving "words = 'a b'."
        // to be completed.
        type("\b\b\b\b\b\b\bsplit()\n");
        assertEquals(2, ((java.util.List<?>) py("words")).size());
        assertEquals("", console.toString());
        // These lines only need to run without raising.
        type("c.reloadScripts()\n");
        type("showStats()\n");
        console.setActive(false);
    }
}
