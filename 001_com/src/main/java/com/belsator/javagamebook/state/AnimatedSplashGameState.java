/*
 * Shows several splash images in turn within one game state. update counts elapsed time, and each
 * timeout loads the next file from the array and re-registers this same object with the
 * GameStateManager singleton under its name. A press ends the whole sequence. loadResources must
 * run before the first advance, since it stores the ResourceManager used for later images.
 */
package com.belsator.javagamebook.state;

import com.belsator.javagamebook.input.GameAction;
import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.tilegame.ResourceManager;

/**
 * The Splash screen displays an image until a key is pressed or some time
 * elapses.
 */

public class AnimatedSplashGameState extends SplashGameState {
	private int splashCounter=0;
	private String[] splashFileNameArray;
	private int numberOfSplashes;
	private ResourceManager resourceManager;
	public AnimatedSplashGameState(String []file,String name,int mil,int splashes){
		super(file[0],name,mil);
		splashFileNameArray=file;
		numberOfSplashes=splashes;
	}
	
	
	@Override
	public void update(long elapsedTime){
		totalElapsedTime += elapsedTime;
		// Read once: a press is reported to the first call only.
		boolean pressed = exitSplash.isPressed();
		if (totalElapsedTime > maxActiveTime || pressed) {
			System.out.println("AnimatedSplashGameState.update()");
			 splashCounter++;
			 // With splashes set to 3, the first two timeouts raise the counter to 1 and 2 and
			 // load file[1] and file[2]; the third raises it to 3 and sets done. splashes must not
			 // exceed the array length, because the counter indexes the array.
			 if(splashCounter<numberOfSplashes && !pressed){
				 totalElapsedTime=0;
				 loadNextSplash(splashFileNameArray[splashCounter],Name,this.maxActiveTime); 
			 }
			 else {
				 done = true; 
			 }
		}
	}
	
	private void loadNextSplash(String splashFilename, String Identyfikator,long maxActiveTime){
		
		//Set fields
		this.exitSplash= new GameAction("exitSplash",GameAction.DETECT_INITAL_PRESS_ONLY);
		this.splashFilename = splashFilename;
		this.Name = Identyfikator;
		this.maxActiveTime = maxActiveTime;	
		// keep the same manager
		GameStateManager gsm = GameStateManager.getInstance();
		// Removing and then re-adding under the same name swaps this object back in; the new image
		// is loaded before setState switches to it.
		gsm.removeState(Name);
		gsm.addState(this);
		loadResources(this.resourceManager);
		gsm.setState(Name);
	}
	
	@Override
	public void loadResources(ResourceManager resourceManager) {
		splash = resourceManager.loadImage(splashFilename);
		this.resourceManager=resourceManager;
	}


	@Override
	public void start(InputManager inputManager) {
		
		inputManager.mapToKey(exitSplash, java.awt.event.KeyEvent.VK_ENTER);
		inputManager.mapToMouse(exitSplash, InputManager.MOUSE_BUTTON_1);
		totalElapsedTime = 0;
		done = false;
	}

}
