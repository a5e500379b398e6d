/*
 * Checks what happens past a map's right edge: the next map loads, the level stats are written to
 * saves/levelstats.ser, and a new Player takes over. After map 2 the game returns to map 1.
 * StatsTest reuses walkOffTheRightEnd.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.Test;

public class MapEndTest {

    static void walkOffTheRightEnd(Player player, int mapWidth) {
        // The player is placed flush with the right edge of a map mapWidth columns of 32 pixels
        // wide, so ten frames of walking right carry it past the edge. The key is released
        // afterwards so later frames do not keep walking.
        player.setX(mapWidth * 32 - player.getWidth());
        Game.press(KeyEvent.VK_RIGHT);
        Game.frames(10);
        Game.release(KeyEvent.VK_RIGHT);
    }

    @Test
    public void pastTheLastColumnTheNextMapLoadsAndItsStatsAreSaved() throws Exception {
        Player player = Game.freshMap1();
        File saved = new File("saves/levelstats.ser");
        // The file is deleted first, so its existence afterwards proves this map end wrote it.
        saved.delete();
        // through both of map1.py's trigger columns first, the last message left to run out
        for (int column : new int[] {5, 22}) {
            // Each trigger column is entered 4 pixels in, and one frame lets its trigger fire.
            player.setX(column * 32 + 4);
            Game.frames(1);
        }
        MessagesTest.runOut();
        walkOffTheRightEnd(player, 80);
        assertEquals(2, GameManager.resourceManager.getMapNumber());
        assertTrue(saved.exists());
        // Map 2 has its own Player. Setting that player to column 5 fires map 2's first trigger on
        // the next frame.
        assertNotSame(player, Game.player());
        Game.player().setX(5 * 32 + 4);
        Game.frames(1);
        assertEquals("Map 2: mind the shells", MessagesTest.message());

        // Map 2 is 60 columns wide, so walking off its right edge brings back map 1.
        walkOffTheRightEnd(Game.player(), 60);
        assertEquals("after the last map comes map 1", 1, GameManager.resourceManager.getMapNumber());
    }
}
