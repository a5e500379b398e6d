/*
 * Keeps the game states in a map keyed by each state's name and forwards update and draw to the
 * current one. Every constructor call stores the new manager as the instance that getInstance
 * returns. A change of state stops the old state, clears the input maps and starts the new one, so
 * each state must map its own keys in start. In update, a state that names a successor is replaced
 * instead of updated.
 */
package com.belsator.javagamebook.state;

import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.tilegame.ResourceManager;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the game states by name and runs the current one. The loading image is drawn while no
 * state is set.
 */
public class GameStateManager {

    private static GameStateManager INSTANCE;

    private HashMap<String, GameState> gameStates = new HashMap<String, GameState>();
    private InputManager inputManager;
    private Image defaultImage;
    private GameState currentState;
    private boolean done;

    public GameStateManager(InputManager inputManager, Image defaultImage) {
        this.inputManager = inputManager;
        this.defaultImage = defaultImage;
        INSTANCE = this;
    }

    public static GameStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addState(GameState state) {
        // A state whose name is already held replaces the earlier one.
        gameStates.put(state.getName(), state);
    }

    public synchronized void removeState(String name) {
        gameStates.remove(name);
    }

    public synchronized GameState getCurrentState() {
        return currentState;
    }

    public void loadAllResources(ResourceManager resourceManager) {
        ArrayList<GameState> states;
        synchronized (this) {
            // The states are copied under the lock and loaded outside it, so a slow load does not
            // block update or draw.
            states = new ArrayList<GameState>(gameStates.values());
        }
        for (GameState state : states) {
            state.loadResources(resourceManager);
        }
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Asks the game to end; the menu's Exit calls it.
     */
    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * Stops the current state, clears the key and mouse maps and starts the named state.
     */
    public synchronized void setState(String name) {
        if (currentState != null) {
            currentState.stop();
        }
        inputManager.clearAllMaps();
        // An unknown name leaves no current state, and draw then shows the default image.
        currentState = gameStates.get(name);
        if (currentState != null) {
            currentState.start(inputManager);
        }
    }

    public synchronized void update(long elapsedTime) {
        if (currentState != null) {
            String nextState = currentState.checkForStateChange();
            // The change happens in this call, and the new state gets its first update on the next
            // call.
            if (nextState != null) {
                setState(nextState);
            } else {
                currentState.update(elapsedTime);
            }
        }
    }

    public synchronized void draw(Graphics2D g) {
        if (currentState != null) {
            currentState.draw(g);
        } else {
            g.drawImage(defaultImage, 0, 0, null);
        }
    }
}
