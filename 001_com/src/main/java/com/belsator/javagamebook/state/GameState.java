package com.belsator.javagamebook.state;

import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.tilegame.ResourceManager;

import java.awt.Graphics2D;

/**
 * The GameState interface is implemented by all GameStates used in a simple
 * game engine. A GameState typically contains a full screen to display, such
 * as a splash screen or a title screen, or the main part of the game.
 */
public interface GameState {

    /**
     * Gets the name of this GameState.
     */
    String getName();

    /**
     * Loads this state's resources.
     */
    void loadResources(ResourceManager resourceManager);


    /**
     * Returns the name of the state to change to, or null to stay in this one.
     */
    String checkForStateChange();


    /**
     * Called when this GameState becomes the current state.
     */
    void start(InputManager inputManager);
   
    /**
     * Called when this state is no longer the current state.
     */
    void stop();

    /**
     * Updates this state. Typically, this method will update the sprites and
     * process input.
     */
    void update(long elapsedTime);

     /**
     * Draws this state to the screen.
     */
    void draw(Graphics2D g);

  
}
