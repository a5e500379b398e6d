/*
 * Swaps in, through install, a Swing repaint manager whose four hooks are empty, so invalidation
 * and repaint requests from any component are dropped instead of queued for painting.
 */
package com.belsator.javagamebook.graphics;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

/**
 * A RepaintManager that ignores Swing's repaint requests: the game paints its components itself.
 */
public class NullRepaintManager extends RepaintManager {

    public static void install() {
        RepaintManager repaintManager = new NullRepaintManager();
        // Swing's own back buffer is turned off as well; the frame's buffer strategy does the
        // double buffering.
        repaintManager.setDoubleBufferingEnabled(false);
        RepaintManager.setCurrentManager(repaintManager);
    }

    public void addInvalidComponent(JComponent c) {
    }

    public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
    }

    public void markCompletelyDirty(JComponent c) {
    }

    public void paintDirtyRegions() {
    }
}
