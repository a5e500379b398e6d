package com.belsator.javagamebook.input;

/**
 * A named action, such as jump, that keys or mouse buttons press and release.
 */
public class GameAction {

    /** The action is pressed as long as its key is held. */
    public static final int NORMAL = 0;
    /** The action is pressed once for each press of its key. */
    public static final int DETECT_INITAL_PRESS_ONLY = 1;

    private static final int STATE_RELEASED = 0;
    private static final int STATE_PRESSED = 1;
    private static final int STATE_WAITING_FOR_RELEASE = 2;

    private int behavior;
    private int amount;
    private int state = STATE_RELEASED;

    public GameAction(String name, int behavior) {
        this.behavior = behavior;
    }

    public synchronized void press() {
        if (state != STATE_WAITING_FOR_RELEASE) {
            amount++;
            state = STATE_PRESSED;
        }
    }

    public synchronized void release() {
        state = STATE_RELEASED;
    }

    /**
     * True while pressed, or once for a press and release since the last call; an
     * initial-press-only action answers true once for each press.
     */
    public synchronized boolean isPressed() {
        boolean pressed = amount != 0;
        amount = 0;
        if (state == STATE_PRESSED) {
            if (behavior == DETECT_INITAL_PRESS_ONLY) {
                state = STATE_WAITING_FOR_RELEASE;
            } else {
                pressed = true;
            }
        }
        return pressed;
    }
}
