/*
 * Displays the menu as a singleton game state whose drawing is done mostly by a Python script run
 * through the shared GameConsole interpreter. init stores the engine objects, loads menu.py,
 * exposes this object to the script as menuGameState and creates the mm menu object. draw then
 * paints the background, hands the Graphics2D to the script, runs mm.draw() and paints the
 * full-screen window's layered Swing components. deactivate sets done, which checkForStateChange
 * turns into a switch to "Main", and start clears it again.
 */
package com.belsator.javagamebook.state;

import com.belsator.javagamebook.graphics.NullRepaintManager;
import com.belsator.javagamebook.input.GameAction;
import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.sound.MidiPlayer;
import com.belsator.javagamebook.sound.Sound;
import com.belsator.javagamebook.sound.SoundManager;
import com.belsator.javagamebook.tilegame.GameManager;
import com.belsator.javagamebook.tilegame.ResourceManager;

import java.awt.Graphics2D;
import java.awt.Image;

import javax.sound.midi.Sequence;
import javax.swing.JButton;
import javax.swing.JFrame;

import org.python.util.PythonInterpreter;

import pl.weldalia.adb.console.GameConsole;

/**
 * The MenuGameState class displays the menu.
 */
public class MenuGameState implements
 GameState
{
	private static final int DRUM_TRACK = 1;

	private SoundManager soundManager;
	private MidiPlayer midiPlayer;
	private ResourceManager resourceManager;
	private int width;
	private int height;
	
	
	private Sound prizeSound;
	private Sound boopSound;

	private Sequence sequence;

	private String stateChange;

	private GameAction enter;

	private int mapNumberForLoading;

	private String name;

	private boolean done;

	private boolean active;

	public static  boolean bNextMap=false;

	public  boolean bDrawImage = false;	//obsolete?

	//TODO: move to main.py
	public static boolean bHalfPaused = false;
	public static boolean bFrozen = false; 

	//TODO: try to implement as singleton using jython classes

	private static MenuGameState INSTANCE = new MenuGameState();

	public static MenuGameState getInstance(){
		return INSTANCE;
	}

	JFrame frame;
	JButton okButton = new JButton("OK");
	JButton cancelButton = new JButton("Cancel");
	private GameManager gameManager;

	private GameConsole c = GameConsole.getInstance();

	/**
	 * Both fields are read once, when the static INSTANCE is constructed, so a later
	 * setInterpreter call on the console does not change the interpreter held here.
	 */
	private PythonInterpreter py = GameConsole.getInstance().getInterpreter();

	private Image background_image;
	
	private GameAction menuexit;

	
	//used to select background image:
	public Image imageCurrent = background_image;

	public Image titleImage;

	public Image playImage;

	public Image xrayImage;

	public Image questionImage;

	public Image exitImage;


        
    /**
     * Must run before draw or deactivate, since frame and the script's mm object are only set up
     * here.
     */
    public  void init(GameManager gameManager,
                            SoundManager soundManager, 
                            MidiPlayer midiPlayer, int width, int height,
                            String Name) {
                    
        this.gameManager=gameManager;
        this.name=Name;
        this.soundManager=soundManager;
        this.midiPlayer=midiPlayer;
        this.width=width;
        this.height=height;


        NullRepaintManager.install();		
        this.frame=gameManager.screen.getFullScreenWindow();    

        c.loadScript("menu.py");

        c.set("menuGameState", this);	   
        c.exec("mm = MainMenu()");			//obsolete?

    }
        
     public void activate(){
        active=true;
        // Switches by the literal name "menu" rather than this.name.
        GameStateManager.getInstance().setState("menu");
       
    }
    
    public void deactivate(){
        active=false;
        setDone(true);
        frame.requestFocus();
    }
    
    public void setDone(boolean done){
        this.done=done;
    }




	public void setMusic(String filename, boolean loop) {
	}

	public String getName() {
		return name;
	}


	public void  loadResources(ResourceManager resourceManager) {			
		
		background_image = resourceManager.loadImage("splash/splash1.jpg");
		
		titleImage=resourceManager.loadImage("menu/start.jpg");
		playImage=resourceManager.loadImage("menu/play_button.png");
		xrayImage=resourceManager.loadImage("menu/xray.png");
		questionImage=resourceManager.loadImage("menu/question.png");
		exitImage=resourceManager.loadImage("menu/exit.jpg");
		
	}




	public String checkForStateChange() {
		// done is set by deactivate and cleared by start, so the switch to "Main" is requested
		// only between those calls.
		return ((done)?"Main":null);
	}



	public void start(InputManager inputManager) {
		setDone(false);

	}


	public void stop() {
	}




	public void update(long elapsedTime){
	}


	public void draw(Graphics2D g) {
		//FIXME: draw background image and then menu in python 
		
		g.drawImage(background_image, 0, 0, null);    	

		//currently loads main menu:
		//TODO: take args to show different menu
		//TODO: use this.name as arg ?
		c.set("graphics", g);
		// graphics is set just before this call, so the script run here sees the Graphics2D of the
		// current frame.
		py.exec("mm.draw()");

		try {
			
			// Any ArrayIndexOutOfBoundsException from painting the layered components is printed,
			// and the frame continues.
			frame.getLayeredPane().paintComponents(g);
		} catch (ArrayIndexOutOfBoundsException x) {
			//TODO: check what cause it
			x.printStackTrace();
		}
	}

	  public void setActive(boolean flag){
	    	this.active=flag;
	    }

	    
	    public boolean isActive(){
	    	return this.active;
	    }
	    
        // Compares object identity
        public  boolean compareJavaObj(Object obj1, Object obj2){
        	// Compares references, not equals(), so two equal but distinct objects give false.
        	if(obj1==obj2) 
        		return true;
        	return false;
        }


	
	
}
