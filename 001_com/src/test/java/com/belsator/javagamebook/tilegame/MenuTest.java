/*
 * Drives the in-game menu that Escape opens. openMenu goes from a fresh map 1 to the "menu" state.
 * buttons() collects the visible JButtons from the full-screen window's layered pane, sorts them
 * top to bottom and requires exactly four. Each test clicks one button by its place in that list,
 * then checks the state, a pixel, a child process or the done flag that follows.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JButton;

import org.junit.Test;

public class MenuTest {

    /** The menu's buttons, top to bottom: Play, X-ray, the quiz, Exit. */
    static List<JButton> openMenu() throws InterruptedException {
        Game.freshMap1();
        Game.tap(KeyEvent.VK_ESCAPE);
        Game.frames(2);
        assertEquals("menu", Game.state());
        return buttons();
    }

    static List<JButton> buttons() {
        List<JButton> buttons = new ArrayList<JButton>();
        for (Component c : Game.gameManager.screen.getFullScreenWindow().getLayeredPane().getComponents()) {
            // Only visible buttons are counted, so buttons hidden when the menu closed do not
            // change the count of four.
            if (c instanceof JButton && c.isVisible()) {
                buttons.add((JButton) c);
            }
        }
        // Sorting by y gives the top-to-bottom order named above, whatever order the pane holds
        // the buttons in.
        buttons.sort((a, b) -> a.getY() - b.getY());
        assertEquals(4, buttons.size());
        return buttons;
    }

    @Test
    public void escapeOpensTheMenuAndPlayResumesTheGameWhereItWas() throws Exception {
        List<JButton> buttons = openMenu();
        Player player = Game.player();
        float x = player.getX();
        // Play returns to Main with the same Player at the same x. The menu therefore paused the
        // game rather than reloading the map, and the button is hidden again.
        buttons.get(0).doClick();
        Game.frames(2);
        assertEquals("Main", Game.state());
        assertFalse(buttons.get(0).isVisible());
        assertSame(player, Game.player());
        assertEquals(x, player.getX(), 0);
    }

    @Test
    public void anEscapeHeldUntilTheMenuIsUpLeavesTheNextEscapeToOpenItAgain() throws Exception {
        Game.freshMap1();
        for (int i = 0; i < 3; i++) {
            // Escape stays held through the frames that open the menu and is released only
            // afterwards. Each of the three rounds then checks that the next press opens the menu
            // again.
            Game.press(KeyEvent.VK_ESCAPE);
            Game.frames(2);
            Game.release(KeyEvent.VK_ESCAPE);
            assertEquals("menu", Game.state());
            buttons().get(0).doClick();
            Game.frames(2);
            assertEquals("Main", Game.state());
        }
    }

    @Test
    public void xRayShowsTheXRaySplashForFourSecondsThenTheGame() throws Exception {
        // The click switches to "xray" at once, before any frame. Together, 2 + 250 frames of 16
        // ms come to 4032 ms, just past four seconds, which brings Main back.
        openMenu().get(1).doClick();
        assertEquals("xray", Game.state());
        Game.frames(2);
        assertTrue(Game.shows(0xa0a0a0, 400, 300));
        Game.frames(250);
        assertEquals("Main", Game.state());
    }

    @Test
    public void theQuestionButtonStartsTheQuizInItsOwnProcess() throws Exception {
        openMenu().get(2).doClick();
        // The quiz is found among this process's direct children by the class name in its command
        // line. orElse("") skips any child whose command line cannot be read.
        Optional<ProcessHandle> quiz = ProcessHandle.current().children()
                .filter(p -> p.info().commandLine().orElse("").contains("tilegame.Quiz")).findFirst();
        assertTrue(quiz.isPresent());
        // The child is ended so it does not outlive the test. Meanwhile the game has stayed in
        // "menu".
        quiz.get().destroy();
        assertEquals("menu", Game.state());
    }

    @Test
    public void exitAsksTheGameToEnd() throws Exception {
        openMenu().get(3).doClick();
        assertTrue(GameManager.gameStateManager.isDone());
        // The flag is set back so the shared game keeps running for later tests.
        GameManager.gameStateManager.setDone(false);
    }
}
