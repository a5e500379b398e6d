/*
 * Displays one image until maxActiveTime passes or Enter or the first mouse button is pressed,
 * then asks for a switch to the state named "Main". start maps the input and resets the timer and
 * the done flag, update accumulates time, and checkForStateChange reports the switch once done is
 * set. loadResources must run before draw, so that splash is set.
 */
package com.belsator.javagamebook.state;

import com.belsator.javagamebook.input.GameAction;
import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.tilegame.ResourceManager;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * The Splash screen displays an image until a key is pressed or some time
 * elapses.
 */
public class SplashGameState implements GameState {

    protected String splashFilename;
    protected Image splash;
    protected GameAction exitSplash = new GameAction("exitSplash",
        GameAction.DETECT_INITAL_PRESS_ONLY);

    protected long totalElapsedTime;
    
    protected long maxActiveTime;

    protected boolean done;

	protected String Name;
	public boolean isDone(){
		return done;
	}
    
    public SplashGameState(String splashFilename,String Name,long maxActiveTime)
    {
        this.splashFilename = splashFilename;
        this.Name=Name;
        this.maxActiveTime=maxActiveTime;
    }
    
	public void setMusic(String musicName, boolean loop) {
		
	}

	@Override
	public String getName() {
		return this.Name;
	}

    

	@Override
    public void loadResources(ResourceManager resourceManager) {
        splash = resourceManager.loadImage(splashFilename);
    }

	@Override
	public String checkForStateChange() {
		return ((isDone())?"Main":null);
	}

	@Override
	public void start(InputManager inputManager) {
		 inputManager.mapToKey(exitSplash, java.awt.event.KeyEvent.VK_ENTER);
	     inputManager.mapToMouse(exitSplash, InputManager.MOUSE_BUTTON_1);

		  totalElapsedTime = 0;
	       done = false;
	}

	@Override
	public void stop() {
		
	}

	@Override
	public void update(long elapsedTime) {
	     totalElapsedTime += elapsedTime;
	        // The test is strictly greater: with maxActiveTime 4000, the state ends on the first
	        // update after the total passes 4000.
	        if (totalElapsedTime > maxActiveTime || exitSplash.isPressed()) {
	        	done = true;
	        }
	}

	@Override
	public void draw(Graphics2D g) {
		g.drawImage(splash, 0, 0, null);
	}
}
