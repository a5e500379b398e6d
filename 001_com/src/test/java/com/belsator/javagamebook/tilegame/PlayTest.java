/*
 * Plays map 1 with the keyboard through Game.press, release and tap. The tests check walking,
 * jumping and landing, a wall, ducking by size, and fireball throwing. Results are read from the
 * player's position, its image and Sprite.m_spriteLastCreated.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.tilegame.sprites.Fireball;
import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class PlayTest {

    @Test
    public void arrowsWalkAndSpaceJumpsAndLands() throws Exception {
        Player player = Game.freshMap1();
        float x = player.getX();
        float ground = player.getY();
        Game.press(KeyEvent.VK_RIGHT);
        Game.frames(10);
        Game.release(KeyEvent.VK_RIGHT);
        Game.frames(2);
        // Ten frames of 16 ms at full speed move x by 160 times getMaxSpeed(). The exact match
        // means the player is at full speed from the first frame, and the two frames after release
        // add nothing.
        assertEquals(x + 10 * 16 * player.getMaxSpeed(), player.getX(), 0.01);

        // A tap alone starts a full jump. After 20 frames the player is more than two tiles up,
        // and after 60 more it is back on the same ground y.
        Game.tap(KeyEvent.VK_SPACE);
        Game.frames(20);
        assertTrue(player.getY() < ground - 64);
        Game.frames(60);
        assertEquals(ground, player.getY(), 0.01);
    }

    @Test
    public void aWallStopsThePlayer() throws Exception {
        Player player = Game.freshMap1();
        // map 1 has a stone wall in column 8
        Game.press(KeyEvent.VK_RIGHT);
        // One hundred frames is long enough to reach the wall. The player then stops flush against
        // the wall's left side.
        Game.frames(100);
        Game.release(KeyEvent.VK_RIGHT);
        assertEquals(8 * 32 - player.getWidth(), player.getX(), 0.01);
    }

    @Test
    public void downDucksOnlyABigPlayer() throws Exception {
        Player player = Game.freshMap1();
        // A small player ignores Down.
        Game.press(KeyEvent.VK_DOWN);
        Game.frames(2);
        assertFalse(player.getDucked());
        Game.release(KeyEvent.VK_DOWN);

        player.setSizeState(Player.SIZE_STATE_BIG);
        Game.press(KeyEvent.VK_DOWN);
        Game.frames(2);
        assertTrue(player.getDucked());
        // a ducked player does not walk
        float x = player.getX();
        // Right is held while the player is ducked, and x stays unchanged over five frames.
        Game.press(KeyEvent.VK_RIGHT);
        Game.frames(5);
        assertEquals(x, player.getX(), 0.01);
        // Down is released while Right is still held. After two frames the player stands again.
        Game.release(KeyEvent.VK_DOWN);
        Game.frames(2);
        Game.release(KeyEvent.VK_RIGHT);
        assertFalse(player.getDucked());

        // a flower player stands up fiery again
        player.setSizeState(Player.SIZE_STATE_FLOWER);
        Game.press(KeyEvent.VK_DOWN);
        Game.frames(2);
        Game.release(KeyEvent.VK_DOWN);
        Game.frames(2);
        // The image is compared by identity with one from the fiery normal animations, so standing
        // up restores the fiery look.
        assertTrue(player.getImage() == player.getFieryNormalAnim()[1].getImage());
    }

    @Test
    public void ctrlThrowsAFireballOnlyForAFlowerPlayer() throws Exception {
        Player player = Game.freshMap1();
        // With a small player, Ctrl creates no sprite: the last created sprite stays the same
        // object.
        Sprite before = Sprite.m_spriteLastCreated;
        Game.tap(KeyEvent.VK_CONTROL);
        Game.frames(1);
        assertTrue(Sprite.m_spriteLastCreated == before);

        player.setSizeState(Player.SIZE_STATE_FLOWER);
        Game.tap(KeyEvent.VK_CONTROL);
        Game.frames(1);
        // The flower player's fireball is the newest sprite. It moves right at exactly
        // Fireball.MAX_SPEED and starts at or past the player's right edge.
        Fireball fireball = (Fireball) Sprite.m_spriteLastCreated;
        assertEquals(Fireball.MAX_SPEED, fireball.getVelocityX(), 0);
        assertTrue(fireball.getX() >= player.getX() + player.getWidth());
    }
}
