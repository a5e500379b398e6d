package com.belsator.javagamebook.graphics;

import java.awt.DisplayMode;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferStrategy;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Owns the full-screen window and its double-buffered drawing.
 */
public class ScreenManager {

    private GraphicsDevice device;
    private JFrame frame;

    /**
     * Shows an undecorated full-screen frame, at the given size where the display can change to it.
     */
    public ScreenManager(int width, int height) {
        device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        // Swing must not paint into the window's buffers behind the game's back.
        NullRepaintManager.install();
        frame = new JFrame();
        frame.setUndecorated(true);
        frame.setIgnoreRepaint(true);
        frame.setResizable(false);
        // Swing components are painted by the game over its own drawing.
        ((JComponent) frame.getContentPane()).setOpaque(false);
        device.setFullScreenWindow(frame);
        if (device.isDisplayChangeSupported()) {
            try {
                device.setDisplayMode(new DisplayMode(width, height, DisplayMode.BIT_DEPTH_MULTI,
                        DisplayMode.REFRESH_RATE_UNKNOWN));
            } catch (IllegalArgumentException x) {
                // the current mode stays
            }
        }
        frame.createBufferStrategy(2);
    }

    public JFrame getFullScreenWindow() {
        return frame;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    public Graphics2D getGraphics() {
        return (Graphics2D) frame.getBufferStrategy().getDrawGraphics();
    }

    /**
     * Shows what was drawn since the last update.
     */
    public void update() {
        BufferStrategy strategy = frame.getBufferStrategy();
        if (!strategy.contentsLost()) {
            strategy.show();
        }
    }

    public void restoreScreen() {
        device.setFullScreenWindow(null);
        frame.dispose();
    }
}
