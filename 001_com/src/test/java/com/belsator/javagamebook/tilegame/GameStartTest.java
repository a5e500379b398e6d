/*
 * Checks start-up. Once loaded, the game shows splash2 first, and Enter leads to Main. On map 1
 * the player stands on the grass row, which is checked both by its position and by a drawn pixel.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class GameStartTest {

    @Test
    public void loadsThenShowsSplash2AndEnterLeadsToMainWithThePlayerOnMap1() throws Exception {
        Game.start();
        assertEquals("splash2", Game.firstState);

        // Game.start loads only once per run, so other tests may already have left splash2. The
        // state is set again before its picture is checked.
        GameManager.gameStateManager.setState("splash2");
        Game.frames(1);
        assertTrue(Game.shows(0x308030, 400, 300));
        Game.tap(KeyEvent.VK_ENTER);
        Game.frames(2);
        assertEquals("Main", Game.state());

        Game.freshMap1();
        // map 1's grass row is row 17 of 32 pixel tiles; the player stands on it
        assertEquals(17 * 32 - Game.player().getHeight(), Game.player().getY(), 0.01);
        // The pixel checked, at y 540, lies in the second 32-pixel row from the bottom of the
        // 600-pixel image.
        assertTrue(Game.shows(0x3c9c3c, 10, 600 - 2 * 32 + 4));
    }
}
