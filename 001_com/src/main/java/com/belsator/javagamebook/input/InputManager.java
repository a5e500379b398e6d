package com.belsator.javagamebook.input;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import pl.weldalia.adb.console.GameConsole;

/**
 * Maps keys and mouse buttons to GameActions. The back-quote key opens and closes the developer
 * console; while it is open, the keys go to it and not to the game.
 */
public class InputManager implements KeyListener, MouseListener {

    public static final int MOUSE_BUTTON_1 = 0;

    private static final int NUM_KEY_CODES = 600;

    private GameAction[] keyActions = new GameAction[NUM_KEY_CODES];
    private GameAction[] mouseActions = new GameAction[3];
    private GameConsole console = GameConsole.getInstance();

    public InputManager(Component comp) {
        comp.addKeyListener(this);
        comp.addMouseListener(this);
        // Tab is a console key, not a focus key.
        comp.setFocusTraversalKeysEnabled(false);
    }

    public void mapToKey(GameAction gameAction, int keyCode) {
        keyActions[keyCode] = gameAction;
    }

    public void mapToMouse(GameAction gameAction, int mouseCode) {
        mouseActions[mouseCode] = gameAction;
    }

    public void clearAllMaps() {
        // A key or button released after this finds no action, so each action is released now.
        releaseAll(keyActions);
        releaseAll(mouseActions);
        keyActions = new GameAction[NUM_KEY_CODES];
        mouseActions = new GameAction[3];
    }

    private static void releaseAll(GameAction[] actions) {
        for (GameAction gameAction : actions) {
            if (gameAction != null) {
                gameAction.release();
            }
        }
    }

    private GameAction getKeyAction(KeyEvent e) {
        int keyCode = e.getKeyCode();
        return (keyCode < keyActions.length) ? keyActions[keyCode] : null;
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_BACK_QUOTE) {
            console.switchActive();
        } else if (console.isActive()) {
            console.setControlPressed(e.isControlDown());
            console.edit((char) e.getKeyCode());
        } else {
            GameAction gameAction = getKeyAction(e);
            if (gameAction != null) {
                gameAction.press();
            }
        }
        e.consume();
    }

    public void keyReleased(KeyEvent e) {
        // A release always reaches the game, so no action stays held across the console.
        GameAction gameAction = getKeyAction(e);
        if (gameAction != null) {
            gameAction.release();
        }
        if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
            console.setControlPressed(false);
        }
        e.consume();
    }

    public void keyTyped(KeyEvent e) {
        if (console.isActive() && e.getKeyChar() != '`' && !e.isControlDown()) {
            console.editChar(e.getKeyChar());
        }
        e.consume();
    }

    private GameAction getMouseAction(MouseEvent e) {
        int mouseCode = e.getButton() - MouseEvent.BUTTON1;
        return (mouseCode >= 0 && mouseCode < mouseActions.length) ? mouseActions[mouseCode] : null;
    }

    public void mousePressed(MouseEvent e) {
        GameAction gameAction = getMouseAction(e);
        if (gameAction != null) {
            gameAction.press();
        }
    }

    public void mouseReleased(MouseEvent e) {
        GameAction gameAction = getMouseAction(e);
        if (gameAction != null) {
            gameAction.release();
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
