package com.belsator.javagamebook.tilegame;

import com.belsator.javagamebook.graphics.Animation;
import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.state.MainGameState;
import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import pl.weldalia.adb.console.GameConsole;

/**
 * Starts one game per test run, as GameManager.main does but without its loop, and drives it
 * frame by frame: 16 ms updates, each drawn into an off-screen image.
 */
public final class Game {

    public static GameManager gameManager;
    /** The state the game showed once its resources had loaded. */
    public static String firstState;
    public static BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);

    public static synchronized GameManager start() throws InterruptedException {
        if (gameManager == null) {
            gameManager = new GameManager();
            gameManager.init();
            for (int i = 0; i < 500 && GameManager.gameStateManager.getCurrentState() == null; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(200);
            firstState = GameManager.gameStateManager.getCurrentState().getName();
        }
        return gameManager;
    }

    public static String state() {
        return GameManager.gameStateManager.getCurrentState().getName();
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            gameManager.update(16);
            Graphics2D g = screen.createGraphics();
            gameManager.draw(g);
            g.dispose();
        }
    }

    /**
     * Whether the pixel drawn at x, y is the colour, give or take what JPEG makes of it.
     */
    public static boolean shows(int rgb, int x, int y) {
        Color expected = new Color(rgb);
        Color drawn = new Color(screen.getRGB(x, y));
        return Math.abs(expected.getRed() - drawn.getRed()) < 8
            && Math.abs(expected.getGreen() - drawn.getGreen()) < 8
            && Math.abs(expected.getBlue() - drawn.getBlue()) < 8;
    }

    public static KeyEvent keyEvent(int id, int keyCode, char keyChar) {
        return new KeyEvent(gameManager.screen.getFullScreenWindow(), id, System.currentTimeMillis(),
                0, keyCode, keyChar);
    }

    public static void press(int keyCode) {
        GameManager.inputManager.keyPressed(keyEvent(KeyEvent.KEY_PRESSED, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    public static void release(int keyCode) {
        GameManager.inputManager.keyReleased(keyEvent(KeyEvent.KEY_RELEASED, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    public static void tap(int keyCode) {
        press(keyCode);
        release(keyCode);
    }

    public static Player player() {
        return GameConsole.getInstance().getInterpreter().get("player", Player.class);
    }

    /**
     * The game in "Main" on a fresh map 1 (loaded anew, so its script ran again), the player
     * standing at its start, nothing paused.
     */
    public static Player freshMap1() throws InterruptedException {
        start();
        GameManager.gameStateManager.setState("Main");
        GameManager.bGodMode = false;
        GameManager.bInputDisabled = false;
        MainGameState.bHalfPaused = false;
        MainGameState.bFrozen = false;
        GameConsole.getInstance().setActive(false);
        do {
            player().setX(1000000);
            frames(1);
        } while (GameManager.resourceManager.getMapNumber() != 1);
        frames(60);
        return player();
    }

    /**
     * A template of the given creature class, its animations one image of the given size.
     */
    public static Animation anim(int width, int height) {
        Animation anim = new Animation();
        anim.addFrame(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), 100);
        return anim;
    }

    /**
     * Places a copy of the template at x, y on the current map and returns it.
     */
    public static <T extends Sprite> T place(Sprite template, float x, float y, Class<T> type) {
        GameManager.resourceManager.addSprite(template, x, y);
        return type.cast(Sprite.m_spriteLastCreated);
    }
}
