/*
 * Drives a splash state through the Python console, starting from a fresh map 1. The test checks
 * that the state shows its images in turn, one colour sample each, and then returns to "Main". It
 * also checks that Enter on an image that is not the last ends the whole sequence.
 */
package com.belsator.javagamebook.tilegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

import pl.weldalia.adb.console.GameConsole;

public class AnimatedSplashTest {

    @Test
    public void theConsoleShowsThreeImagesOneAfterTheOtherThenTheGame() throws Exception {
        Game.freshMap1();
        GameConsole c = GameConsole.getInstance();
        // The script builds the state from the image list, the state's name and two numbers. It
        // then registers the state, loads its resources and switches to it.
        c.exec("a = AnimatedSplashGameState(['splash/splash1.jpg', 'splash/splash2.jpg', 'splash/xray.jpg'], 'animated', 1000, 3)");
        c.exec("gameStateManager.addState(a)");
        c.exec("a.loadResources(resourceManager)");
        c.exec("gameStateManager.setState('animated')");

        Game.frames(1);
        // Each check samples the pixel at 400, 300. The frame counts between the checks advance
        // from one image to the next.
        assertTrue(Game.shows(0x303080, 400, 300));
        Game.frames(63);
        assertTrue(Game.shows(0x308030, 400, 300));
        Game.frames(63);
        assertTrue(Game.shows(0xa0a0a0, 400, 300));
        assertEquals("animated", Game.state());
        Game.frames(64);
        assertEquals("Main", Game.state());

        // Enter on an image that is not the last ends the whole sequence
        c.exec("a = AnimatedSplashGameState(['splash/splash1.jpg', 'splash/splash2.jpg'], 'animated', 1000, 2)");
        c.exec("gameStateManager.addState(a)");
        c.exec("a.loadResources(resourceManager)");
        c.exec("gameStateManager.setState('animated')");
        Game.frames(1);
        // Enter arrives on the first of the two images.
        Game.tap(KeyEvent.VK_ENTER);
        Game.frames(2);
        assertEquals("Main", Game.state());
    }
}
