/*
 * Tests creatures on a fresh map 1. Each test places a hand-built template through Game.place and
 * drives frames and keys through Game. Kill counts are read from the shared Stats singleton before
 * the action, so earlier tests do not affect the expected value. The tests cover stomping and
 * kicking a koopa, a robot's bullet and its death, standing on a platform and on a blast, and a
 * fireball kill.
 */
package com.belsator.javagamebook.tilegame;

import static com.belsator.javagamebook.tilegame.Game.anim;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.graphics.Animation;
import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.tilegame.sprites.Blast;
import com.belsator.javagamebook.tilegame.sprites.Bullet;
import com.belsator.javagamebook.tilegame.sprites.Creature;
import com.belsator.javagamebook.tilegame.sprites.KoopaTroopa;
import com.belsator.javagamebook.tilegame.sprites.Platform;
import com.belsator.javagamebook.tilegame.sprites.Player;
import com.belsator.javagamebook.tilegame.sprites.Robot;

import java.awt.event.KeyEvent;

import org.junit.Test;

import pl.weldalia.adb.util.Stats;

public class CreaturesTest {

    /**
     * 17 rows of 32 pixels gives 544, the y at which the tests rest creatures' bottoms.
     */
    static final int GROUND = 17 * 32;

    static KoopaTroopa koopaTemplate() {
        KoopaTroopa koopa = new KoopaTroopa(anim(28, 32), anim(28, 32), anim(28, 32), anim(28, 32));
        koopa.setAllAnims(new Animation[] {anim(28, 32), anim(28, 32)},
                new Animation[] {anim(28, 24), anim(28, 24)});
        return koopa;
    }

    static Robot robotTemplate() {
        return new Robot(anim(32, 16), anim(32, 16), anim(32, 16), anim(32, 16), anim(32, 16), anim(32, 16));
    }

    /** Lifts the player so that it falls onto whatever stands under it. */
    static void dropPlayer(Player player, float height) {
        player.setY(player.getY() - height);
        // Zeroing the vertical speed makes the fall start from rest.
        player.setVelocityY(0);
    }

    @Test
    public void aKoopaGoesShellThenSlidesWhenKickedAndStopsWhenStomped() throws Exception {
        Player player = Game.freshMap1();
        KoopaTroopa koopa = Game.place(koopaTemplate(), player.getX(), GROUND - 32, KoopaTroopa.class);
        dropPlayer(player, 40);
        // Fifteen frames let the player fall 40 pixels onto the shell. A negative vertical speed
        // afterwards means it is moving up again.
        Game.frames(15);
        assertEquals(KoopaTroopa.STATE_SHELL, koopa.getState());
        assertTrue("the player bounces", player.getVelocityY() < 0);

        player.setY(GROUND - player.getHeight());
        player.setVelocityY(0);
        // The player stands on the ground 2 pixels left of the shell, so walking right for three
        // frames reaches it.
        player.setX(koopa.getX() - player.getWidth() - 2);
        Game.press(KeyEvent.VK_RIGHT);
        Game.frames(3);
        Game.release(KeyEvent.VK_RIGHT);
        assertEquals(KoopaTroopa.STATE_SLIDING_SHELL, koopa.getState());
        // A kick sets the slide speed exactly, with no tolerance.
        assertEquals(KoopaTroopa.MAX_SLIDE_SPEED, koopa.getVelocityX(), 0);
        assertTrue("a kicked shell does no harm", player.isAlive());

        // slowed down, so the player can land on it
        koopa.setVelocityX(0.001f);
        player.setX(koopa.getX());
        player.setY(koopa.getY() - player.getHeight() - 30);
        Game.frames(12);
        // Landing on the slowed shell stops it back into the plain shell state.
        assertEquals(KoopaTroopa.STATE_SHELL, koopa.getState());
        assertEquals(0, koopa.getVelocityX(), 0);
    }

    @Test
    public void aRobotFiresAParentBulletEveryOneAndAHalfSecondsAndDiesWhenStomped() throws Exception {
        Player player = Game.freshMap1();
        Robot robot = Game.place(robotTemplate(), player.getX() + 100, GROUND - 16, Robot.class);
        Game.frames(94);
        // The robot is still the last sprite created after 94 frames, so no bullet exists yet. The
        // next frame creates one.
        assertTrue(Sprite.m_spriteLastCreated == robot);
        Game.frames(1);
        Bullet bullet = (Bullet) Sprite.m_spriteLastCreated;
        assertTrue(bullet.hasParent());
        // The bullet's speed is exactly .7 to the right.
        assertEquals(.7f, bullet.getVelocityX(), 0);

        int kills = Stats.getInstance().data.getTotalKilledMonsters();
        player.setX(robot.getX());
        dropPlayer(player, 40);
        Game.frames(15);
        assertEquals(Creature.STATE_DYING, robot.getState());
        assertEquals(kills + 1, Stats.getInstance().data.getTotalKilledMonsters());
    }

    @Test
    public void thePlayerStandsOnAPlatformAndOnABlastWhileItLasts() throws Exception {
        Player player = Game.freshMap1();
        Platform platform = Game.place(new Platform(anim(64, 16), anim(64, 16), anim(64, 16), anim(64, 16)),
                player.getX() - 20, GROUND - 16, Platform.class);
        dropPlayer(player, 60);
        Game.frames(30);
        // The player's bottom rests on the platform's top to within 0.01. The platform starts 20
        // pixels left of the player, so it lies under the player.
        assertEquals(platform.getY() - player.getHeight(), player.getY(), 0.01);
        assertTrue(player.isAlive());

        player = Game.freshMap1();
        Blast blast = Game.place(new Blast(anim(32, 32), anim(32, 32), anim(32, 32), anim(32, 32)),
                player.getX(), GROUND - 100, Blast.class);
        player.setX(blast.getX());
        // The player's top starts 40 pixels above the blast's top, so it falls onto the blast.
        player.setY(GROUND - 100 - 40);
        Game.frames(30);
        assertEquals(blast.getY() - player.getHeight(), player.getY(), 0.01);
        Game.frames(60);
        assertEquals(Creature.STATE_DEAD, blast.getState());
        // Once the blast is dead, the player is no longer held above it.
        assertFalse(player.getY() < GROUND - 100);
    }

    @Test
    public void aFireballKillsTheCreatureItTouchesAndEnds() throws Exception {
        Player player = Game.freshMap1();
        // The flower size state lets the player shoot with Control.
        player.setSizeState(Player.SIZE_STATE_FLOWER);
        KoopaTroopa koopa = Game.place(koopaTemplate(), player.getX() + 80, GROUND - 32, KoopaTroopa.class);
        int kills = Stats.getInstance().data.getTotalKilledMonsters();
        Game.tap(KeyEvent.VK_CONTROL);
        Game.frames(1);
        // After one frame, the last sprite created is the fireball that the Control tap fired.
        Sprite fireball = Sprite.m_spriteLastCreated;
        Game.frames(20);
        // Within twenty frames the fireball reaches the koopa 80 pixels away, kills it, dies
        // itself and adds one kill.
        assertEquals(Creature.STATE_DYING, koopa.getState());
        assertEquals(Creature.STATE_DEAD, ((Creature) fireball).getState());
        assertEquals(kills + 1, Stats.getInstance().data.getTotalKilledMonsters());
    }
}
