/*
 * Entry point and top-level loop of the game. main runs the GameCore loop, and init builds the
 * sound, MIDI, input, resource and state managers and publishes each one to the Python console by
 * name. update and draw forward each frame to the GameStateManager. Resource loading and the first
 * state switches run on a separate thread, so init returns before images are loaded. Once the
 * state manager reports done, update calls stop, which closes the stats, the MIDI player and the
 * sound manager.
 */
package com.belsator.javagamebook.tilegame;

import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.sound.MidiPlayer;
import com.belsator.javagamebook.sound.SoundManager;
import com.belsator.javagamebook.state.GameStateManager;
import com.belsator.javagamebook.state.MainGameState;
import com.belsator.javagamebook.state.SplashGameState;
import com.belsator.javagamebook.test.GameCore;
import com.belsator.javagamebook.util.TimeSmoothie;

import java.awt.Graphics2D;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;

import org.python.util.PythonInterpreter;

import pl.weldalia.adb.console.GameConsole;
import pl.weldalia.adb.console.ViewWindow;
import pl.weldalia.adb.util.Stats;

/**
 * Manages all game states and displays the current game state.
 */
public class GameManager extends GameCore {

	//Developer console initialization
	 public static ViewWindow window = new ViewWindow(0, 0, 800, 600, 0f);
	 
	 /**
	  * init gives this interpreter to the console, so the objects set through
	  * console.getInterpreter() end up in this same interpreter.
	  */
	 public PythonInterpreter py = new PythonInterpreter();
	 public static GameConsole console = GameConsole.getInstance();
	
	 
    static final Logger log = Logger.getLogger("com.belsator.javagamebook.tilegame");
    public static void main(String[] args) {
        new GameManager().run();
    }
   
    // uncompressed, 44100Hz, 16-bit, mono, signed, little-endian
    private static final AudioFormat PLAYBACK_FORMAT =
        new AudioFormat(44100, 16, 1, true, false);
    
    public static  MidiPlayer midiPlayer;
    private SoundManager soundManager;
    public static ResourceManager resourceManager;
    public static InputManager inputManager;
    public static GameStateManager gameStateManager;
    public static boolean 		bDevMode=false;
    public static boolean       bLoadMapMenu=false;
    
    public static boolean bGodMode=false;
    public static boolean bInputDisabled=false;
  
    private TimeSmoothie timeSmoothie =new TimeSmoothie();
    
    /**
     * Registered in init under the name "xray", with an active time of 4000.
     */
    final SplashGameState xraySplash =new SplashGameState("splash/xray.jpg", "xray", 4000);
    
    public void init() {
    		log.setLevel(Level.INFO);
         
    		log.info("setting up python interpreter");
    	 
    		console.setInterpreter(py);
			console.set("gameManager", this);

            
         log.info("init sound manager");
                soundManager = new SoundManager(PLAYBACK_FORMAT,8);

		console.getInterpreter().set("soundManager", soundManager);
		

         
		log.info("init midi player");
		midiPlayer = new MidiPlayer();	
		console.getInterpreter().set("midiPlayer", midiPlayer);

		log.info("init gamecore");
                // Runs before the input and resource managers are built, because both take the
                // full-screen window from screen.
                super.init();

		log.info("init input manager");
        inputManager = new InputManager(screen.getFullScreenWindow());
		console.getInterpreter().set("inputManager", inputManager);

		log.info("init resource manager");
		 resourceManager =
                    new ResourceManager(screen.getFullScreenWindow().getGraphicsConfiguration());
	    console.getInterpreter().set("resourceManager", resourceManager);

		log.info("init game states");

	    // The state manager is built from the input manager and an image loaded here; the states
	    // are then registered with it by name.
	    gameStateManager = new GameStateManager(inputManager,resourceManager.loadImage("splash1.jpg"));
        
		// The main state is given the screen size, read after super.init.
		gameStateManager.addState(new MainGameState(this, soundManager, midiPlayer, screen.getWidth(),screen.getHeight()));
		gameStateManager.addState(xraySplash);
                //TODO fix addState for next splashes
            gameStateManager.addState(new SplashGameState(
                    "splash/splash1.jpg", "splash1",20000));
            gameStateManager.addState(new SplashGameState(
                    "splash/splash2.jpg", "splash2", 50000));
            

	    console.getInterpreter().set("gameStateManager", gameStateManager);
	    
	    //Initialize output window for stats
	    Stats.getInstance().setViewWindow(window);
	    
	   // The two setState calls run back to back on this thread, and only after loadAllResources
	   // returns, so the splash images are loaded before either state is selected.
	   new Thread(){
	        public void run(){
		    log.info("loading resources");
	            gameStateManager.loadAllResources(resourceManager);
                    log.info("setting to Splash state");
	            
	            gameStateManager.setState("splash1");
                    gameStateManager.setState("splash2");
				
	        }
	    }.start();		

	    }

	public void stop() {
		log.info("stopping game");
    	// GameCore is stopped first, and the stats, MIDI player and sound manager are closed after
    	// it.
    	super.stop();
    	log.info("saving resources");
		//TODO: area.save()
		Stats.getInstance().close();
		
		log.info("closing midi player");
		midiPlayer.close();
		
		log.info("closing sound manager");
		soundManager.close();	
		
	}

    public void update(long elapsedTime) {
    	
    	// Checked on every frame: once the state manager is done, stop runs in place of an update.
    	if (gameStateManager.isDone()) {
        	stop();
        } else {
    		// States receive the value returned by TimeSmoothie, not the raw frame time.
    		elapsedTime=timeSmoothie.getTime(elapsedTime);
    		gameStateManager.update(elapsedTime);
        }
    	
        
    }

    public void draw(Graphics2D g) {
    	
    	//draw current gamestate
    	gameStateManager.draw(g);
    	// The console is drawn after the current state, so its output sits on top within the
    	// window area.
    	console.draw(g, window);
    		
    }
}
