/*
 * Checks the stats display and counters through the game console. Setting bShowHud draws the HUD
 * into the next frame, and stats.resetMap() restores the kill count saved when the current map
 * began.
 */
package com.belsator.javagamebook.tilegame;

import static com.belsator.javagamebook.tilegame.CreaturesTest.GROUND;
import static com.belsator.javagamebook.tilegame.CreaturesTest.robotTemplate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.tilegame.sprites.Player;
import com.belsator.javagamebook.tilegame.sprites.Robot;

import org.junit.Test;

import pl.weldalia.adb.console.GameConsole;
import pl.weldalia.adb.util.Stats;

public class StatsTest {

    @Test
    public void theHudShowsOnlyWhenAskedFor() throws Exception {
        Game.freshMap1();
        Game.frames(1);
        // The pixel at 10, 100 is checked before the HUD is on.
        assertFalse(Game.shows(0x404040, 10, 100));
        GameConsole.getInstance().exec("stats.bShowHud = True");
        Game.frames(1);
        // The HUD is switched off again before the check so later tests do not draw it.
        // Game.screen still holds the frame drawn while the HUD was on.
        GameConsole.getInstance().exec("stats.bShowHud = False");
        assertTrue(Game.shows(0x404040, 10, 100));
    }

    @Test
    public void resetMapBringsBackTheCountsSavedWhenTheMapBegan() throws Exception {
        Player player = Game.freshMap1();
        // Walking off map 1 begins map 2. The kill count read right after is the one resetMap must
        // bring back.
        MapEndTest.walkOffTheRightEnd(player, 80);
        int kills = Stats.getInstance().data.getTotalKilledMonsters();

        player = Game.player();
        Game.frames(60);
        // After 60 frames on the new map, a robot is placed at the player's x. The player is
        // lifted above it so it lands on the robot within 15 frames, adding one kill.
        Game.place(robotTemplate(), player.getX(), GROUND - 16, Robot.class);
        player.setY(GROUND - 16 - 32 - 40);
        Game.frames(15);
        assertEquals(kills + 1, Stats.getInstance().data.getTotalKilledMonsters());

        GameConsole.getInstance().exec("stats.resetMap()");
        // The reset takes effect at once, without any frame.
        assertEquals(kills, Stats.getInstance().data.getTotalKilledMonsters());
    }
}
