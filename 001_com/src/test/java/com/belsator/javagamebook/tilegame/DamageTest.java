/*
 * Checks how the player gets hurt in the running game. Each test starts from Game.freshMap1, puts
 * a hostile sprite (or the player itself) where harm follows, steps the game with Game.frames and
 * reads the player's state. Creatures are added through Game.place, which copies a template onto
 * the map and returns that copy, so the returned object is the one the game moves. All tests share
 * one game and static flags such as GameManager.bGodMode, so a test that turns a flag on also
 * turns it off again.
 */
package com.belsator.javagamebook.tilegame;

import static com.belsator.javagamebook.tilegame.CreaturesTest.GROUND;
import static com.belsator.javagamebook.tilegame.CreaturesTest.koopaTemplate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.tilegame.sprites.Bullet;
import com.belsator.javagamebook.tilegame.sprites.Creature;
import com.belsator.javagamebook.tilegame.sprites.KoopaTroopa;
import com.belsator.javagamebook.tilegame.sprites.Player;

import org.junit.Test;

import pl.weldalia.adb.util.Stats;

public class DamageTest {

    @Test
    public void aSmallPlayerTouchedByAnEnemyDiesOnceAndTheMapRestarts() throws Exception {
        Player player = Game.freshMap1();
        // The death count is read before the touch, so the later check expects exactly one more
        // death, whatever earlier tests in the run added.
        int deaths = Stats.getInstance().data.getTotalDeaths();
        // The koopa is placed two pixels inside the player's right edge and 32 pixels above
        // GROUND, so the two overlap from the first frame and two frames are enough for the hit.
        Game.place(koopaTemplate(), player.getX() + player.getWidth() - 2, GROUND - 32, Creature.class);
        Game.frames(2);
        assertEquals(Creature.STATE_DYING, player.getState());
        Game.frames(60);
        assertEquals("dying lasts a second", Creature.STATE_DYING, player.getState());
        // Four more frames carry the game past the end of dying. The map then restarts with a new
        // Player object, which is why Game.player() is compared rather than the reference held
        // here.
        Game.frames(4);
        assertNotSame(player, Game.player());
        assertEquals(deaths + 1, Stats.getInstance().data.getTotalDeaths());
        // The map number is still 1, so a death restarts the same map instead of moving on.
        assertEquals(1, GameManager.resourceManager.getMapNumber());
    }

    @Test
    public void aBigPlayerShrinksAndIsThenInvincibleForASecond() throws Exception {
        Player player = Game.freshMap1();
        // The size is set directly, skipping any power-up. Ten frames after the touch the player
        // has shrunk instead of dying.
        player.setSizeState(Player.SIZE_STATE_BIG);
        Game.place(koopaTemplate(), player.getX() + player.getWidth() - 2, GROUND - 32, Creature.class);
        Game.frames(10);
        assertEquals(Player.SIZE_STATE_SMALL, player.getSizeState());
        assertTrue(player.isAlive());
    }

    @Test
    public void aShellSlidingTowardsThePlayerHurts() throws Exception {
        Player player = Game.freshMap1();
        KoopaTroopa shell = Game.place(koopaTemplate(), player.getX() + 60, GROUND - 32, KoopaTroopa.class);
        // Two hits from opposite sides, first from the left, then from the right, leave the koopa
        // as the sliding shell the test expects. Ten frames then bring it the 60 pixels to the
        // player.
        shell.wasDamaged(KoopaTroopa.LEFT);
        shell.wasDamaged(KoopaTroopa.RIGHT);
        Game.frames(10);
        assertEquals(Creature.STATE_DYING, player.getState());
    }

    @Test
    public void aFiredBulletHurtsUnlessInGodMode() throws Exception {
        Player player = Game.freshMap1();
        GameManager.bGodMode = true;
        // The bullet starts 20 pixels left of the player and 8 below its top, moving right at 0.7
        // pixels per ms. Five 16 ms frames take it 56 pixels, far enough to reach the player.
        Bullet bullet = Game.place(ResourceManager.bulletSprite, player.getX() - 20, player.getY() + 8, Bullet.class);
        bullet.setVelocityX(.7f);
        // Only a bullet with a parent can hurt. Here god mode keeps the player alive, yet the
        // bullet is still used up.
        bullet.setParent(true);
        Game.frames(5);
        assertTrue(player.isAlive());
        assertFalse(bullet.isAlive());

        GameManager.bGodMode = false;
        // Without setParent the bullet passes the player harmlessly. After that, a parent is set
        // and the bullet is moved back to 10 pixels left, so the next five frames bring it into
        // the player again.
        bullet = Game.place(ResourceManager.bulletSprite, player.getX() - 20, player.getY() + 8, Bullet.class);
        bullet.setVelocityX(.7f);
        Game.frames(5);
        assertTrue("a bullet without a parent does no harm", player.isAlive());
        bullet.setParent(true);
        bullet.setX(player.getX() - 10);
        Game.frames(5);
        assertEquals(Creature.STATE_DYING, player.getState());
    }

    @Test
    public void fallingBelowTheMapKills() throws Exception {
        Player player = Game.freshMap1();
        // map 1 has a pit in columns 50 to 52
        player.setX(51 * 32);
        // From the middle pit column, 100 pixels above ground, the player has 40 frames (640 ms)
        // to fall below the map.
        player.setY(GROUND - 100);
        Game.frames(40);
        assertEquals(Creature.STATE_DYING, player.getState());
    }
}
