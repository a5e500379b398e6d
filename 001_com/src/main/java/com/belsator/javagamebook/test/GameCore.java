/*
 * Runs a game until it is stopped. run calls init, which opens an 800 by 600 full-screen window
 * through ScreenManager, styles it and sets isRunning. It then calls gameLoop, which repeats
 * update, draw and screen.update until stop clears isRunning. Subclasses supply update and draw.
 */
package com.belsator.javagamebook.test;

import com.belsator.javagamebook.graphics.ScreenManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Window;

/**
 * Runs the game: init, then a loop of update and draw until stop is called.
 */
public abstract class GameCore {

    protected static final int FONT_SIZE = 24;

    private boolean isRunning;
    public ScreenManager screen;

    public void stop() {
        isRunning = false;
    }

    public void run() {
        try {
            init();
            gameLoop();
        } catch (Throwable x) {
            x.printStackTrace();
        } finally {
            // screen is still null when init fails before the ScreenManager is built.
            if (screen != null) {
                screen.restoreScreen();
            }
            // The JVM exits even after a normal stop, so run never returns to its caller.
            System.exit(0);
        }
    }

    public void init() {
        screen = new ScreenManager(800, 600);
        Window window = screen.getFullScreenWindow();
        window.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE));
        window.setBackground(Color.black);
        window.setForeground(Color.white);
        // isRunning is set here, so a stop called before run has no effect.
        isRunning = true;
    }

    public void gameLoop() {
        long currTime = System.currentTimeMillis();
        while (isRunning) {
            long elapsedTime = System.currentTimeMillis() - currTime;
            // Adding the elapsed time keeps currTime equal to the time just read, so each frame
            // measures only its own time.
            currTime += elapsedTime;
            update(elapsedTime);
            Graphics2D g = screen.getGraphics();
            draw(g);
            g.dispose();
            screen.update();
            try {
                Thread.sleep(10);
            } catch (InterruptedException x) {
                // go on with the next frame
            }
        }
    }

    public abstract void update(long elapsedTime);

    public abstract void draw(Graphics2D g);
}
