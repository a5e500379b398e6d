/*
 * Checks engine parts that need no running game. Covered are the two GameAction press modes, the
 * frame timing of Animation and what its clone keeps, the class of a cloned sprite and its
 * registration as the last created sprite, pixel-to-tile conversion, and TimeSmoothie's averaging.
 * Game.anim is used only to build a one-image animation.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belsator.javagamebook.graphics.Animation;
import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.input.GameAction;
import com.belsator.javagamebook.tilegame.sprites.Platform;
import com.belsator.javagamebook.util.TimeSmoothie;

import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class EngineRulesTest {

    @Test
    public void anInitialPressOnlyActionAnswersOncePerPressANormalOneWhileHeld() {
        // With DETECT_INITAL_PRESS_ONLY, isPressed reports a press once and then false. Pressing
        // again before a release adds nothing, so only release rearms the action.
        GameAction once = new GameAction("once", GameAction.DETECT_INITAL_PRESS_ONLY);
        once.press();
        assertTrue(once.isPressed());
        assertFalse(once.isPressed());
        once.press();
        assertFalse("a held key repeats no press", once.isPressed());
        once.release();
        once.press();
        assertTrue(once.isPressed());

        GameAction held = new GameAction("held", GameAction.NORMAL);
        held.press();
        assertTrue(held.isPressed());
        assertTrue(held.isPressed());
        held.release();
        assertFalse(held.isPressed());
        // A NORMAL action remembers a press even when the release came before anyone read it. The
        // first read after such a tap is true and the next is false.
        held.press();
        held.release();
        assertTrue("a tap between two frames is seen once", held.isPressed());
        assertFalse(held.isPressed());
    }

    @Test
    public void anAnimationShowsEachFrameForItsDurationAndLoops() {
        Image a = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Image b = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        Animation anim = new Animation();
        // The frames last 100 and 50 ms. After exactly 100 ms the first frame still shows, so a
        // frame is kept through its whole duration. One more ms moves the animation to b.
        anim.addFrame(a, 100);
        anim.addFrame(b, 50);
        anim.update(100);
        assertSame(a, anim.getImage());
        anim.update(1);
        assertSame(b, anim.getImage());
        Animation copy = (Animation) anim.clone();
        // The copy shows a while the original shows b, so cloning does not carry the elapsed time
        // over.
        assertSame("a copy keeps its own time", a, copy.getImage());
        // 101 + 49 = 150 ms is the full loop, so the original is back on a.
        anim.update(49);
        assertSame(a, anim.getImage());
        // setStartingFrame(1) switches to b at once, without any update.
        anim.setStartingFrame(1);
        assertSame(b, anim.getImage());
    }

    @Test
    public void aCreatureClonesAsItsOwnClassAndBecomesTheLastCreatedSprite() {
        Platform platform = new Platform(Game.anim(4, 4), Game.anim(4, 4), Game.anim(4, 4), Game.anim(4, 4));
        // The copy is a Platform, not the base class, and it is recorded in
        // Sprite.m_spriteLastCreated; Game.place relies on this to return what it added.
        Object copy = platform.clone();
        assertEquals(Platform.class, copy.getClass());
        assertSame(copy, Sprite.m_spriteLastCreated);
    }

    @Test
    public void tilesCountFromTheLeftEdgeAndTheSmoothieAverages() {
        // Pixel -1 maps to tile -1, not 0, so the conversion rounds down rather than towards zero.
        // Pixel 32 maps to tile 1, so each tile is 32 pixels wide.
        assertEquals(-1, TileMapRenderer.pixelsToTiles(-1f));
        assertEquals(1, TileMapRenderer.pixelsToTiles(32f));
        TimeSmoothie smoothie = new TimeSmoothie();
        assertEquals(10, smoothie.getTime(10));
        // The first call returns its own 10 unchanged. The second returns 20, the mean of 10 and
        // 30.
        assertEquals(20, smoothie.getTime(30));
    }
}
