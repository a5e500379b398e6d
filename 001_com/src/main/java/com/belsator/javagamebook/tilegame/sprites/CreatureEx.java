/*
 * Extends Creature with idle, attack, look-up, jump and shoot-up animations for each direction,
 * and each update picks one from the current velocity, the remembered facing and the state. A
 * remote-controlled subclass has its control step run inside update before the velocities are
 * read. setState resets the state timer, stops motion on dying or attack and counts a Player's
 * death in the shared Stats; update later moves a dying creature to STATE_DEAD once its timer
 * reaches DIE_TIME.
 */
package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

import java.lang.reflect.Constructor;

import pl.weldalia.adb.util.Stats;

public class CreatureEx extends Creature {

	enum Direction{LEFT, RIGHT};

	private Stats stats = Stats.getInstance();
	
	/**
	 * Static, so one value is shared by every creature; it starts at 12 and becomes 10 when a
	 * Player starts dying.
	 */
	public static int bossCounter = 12;

    // amount of time to go from STATE_DYING to STATE_DEAD
    private static final int DIE_TIME = 1000;

    // player states
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DYING = 1;
    public static final int STATE_DEAD = 2;
    public static final int STATE_IDLE = 3;
    public static final int STATE_JUMPING = 4;
    public static final int STATE_ATTACK = 5;
    public static final int STATE_LOOKUP = 6;

    private boolean bExtendedModel = false;
    /**
     * Left/right pairs; the six-argument constructor fills the attack, look-up, jump and shoot-up
     * pairs with the walking animations.
     */
    protected Animation lookupLeft;
    protected Animation lookupRight;
    protected Animation shootupLeft;
    protected Animation shootupRight;
    protected Animation idleLeft;
    protected Animation idleRight;
    protected Animation jumpingLeft;
    protected Animation jumpingRight;
    protected Animation attackLeft;
    protected Animation attackRight;

    
    /**
     * Milliseconds spent in the current state: reset by setState, advanced at the end of update.
     */
    protected long stateTime;
    /**
     * Changes only when update sees non-zero horizontal velocity, and decides the idle and jumping
     * frames while the creature is not moving sideways.
     */
    private Direction direction = Direction.RIGHT;
    private boolean bFire;
    
    public Object clone() {
    	// use reflection to create the correct subclass
    	Constructor constructor = getClass().getConstructors()[0];
    	try {
    	        	// The fourteen cloned animations follow the full constructor's parameter
    	        	// order; if the first constructor returned takes a different list, newInstance
    	        	// throws and clone returns null.
    	        	return constructor.newInstance(
    	 	        	        	new Object[] {
    	        					left.clone(),
    	        					right.clone(),
    	        					deadLeft.clone(),
    	        					deadRight.clone(),
    	        					idleLeft.clone(),
    	        					idleRight.clone(),
    	        					attackLeft.clone(),
    	        					attackRight.clone(),
    	        					lookupLeft.clone(),
    	        					lookupRight.clone(),
    	        					jumpingLeft.clone(),
    	        					jumpingRight.clone(),
    	        					shootupLeft.clone(),
    	        					shootupRight.clone()
    	        	 	        });
    	    		} catch (Exception ex) {
    	    			ex.printStackTrace();
    	    			return null;
    	    		}
    	}

    
    /**
        Creates a new Creature with the specified Animations.
    */
    public CreatureEx(Animation left, Animation right,
        Animation deadLeft, Animation deadRight, Animation animIdleL, Animation animIdleR)
    {
        super(left, right, deadLeft, deadRight);
        this.idleLeft = animIdleL;
        this.idleRight = animIdleR;
    	attackLeft = left;
    	attackRight = right;
    	lookupLeft = left;
    	lookupRight = right;
    	jumpingLeft = left;
    	jumpingRight = right;
    	shootupLeft = left;
    	shootupRight = right;
    }

    public CreatureEx(Animation left, Animation right,
            Animation deadLeft, Animation deadRight, Animation animIdleL,
            Animation animIdleR, Animation animAttackL, Animation animAttackR,
            Animation animLookUpL, Animation animLookUpR,
            Animation animJumpL, Animation animJumpR,
            Animation animShootUpL, Animation animShootUpR)
    {
    	super(left, right, deadLeft, deadRight);
    	this.idleLeft = animIdleL;
    	this.idleRight = animIdleR;
    	this.attackLeft = animAttackL;
    	this.attackRight = animAttackR;
    	this.lookupLeft = animLookUpL;
    	this.lookupRight = animLookUpR;
    	this.jumpingLeft = animJumpL;
    	this.jumpingRight = animJumpR;
    	this.shootupLeft = animShootUpL;
    	this.shootupRight = animShootUpR;
    }

    /**
     * Only a normal, horizontally still creature is started, moving left at its maximum speed: a
     * max speed of 0.3 gives a velocity of -0.3.
     */
    public void wakeUp() {
        if (getState() == STATE_NORMAL && getVelocityX() == 0) {
            setVelocityX(-getMaxSpeed());
        }
    }
    
    
    /**
        Sets the current state of this creature, e.g.
        STATE_NORMAL, STATE_DYING, or STATE_DEAD.
    */
    public void setState(int state) {
        // Setting the same state again does nothing, so repeated calls do not restart the dying
        // timer.
        if (this.state != state) {
            this.state = state;
            stateTime = 0;
            if (state == STATE_DYING) {
                setVelocityX(0);
                setVelocityY(0);
                if(this instanceof Player){
                	stats.updateDeaths(1);
           	bossCounter = 10;
                }
                
            }
            if (state == STATE_ATTACK) {
                setVelocityX(0);
                setVelocityY(0);
            }
        }
    }
    
    public boolean isAlive()
    {
        // Only STATE_DYING, STATE_DEAD and negative values count as not alive; states 3 to 6 are
        // alive.
        if (state == STATE_NORMAL || state > STATE_DEAD)
        	return true;
        else
        	return false;
    	
    }

    // 0 not facing anything
    // 1 facing right
    // 2 facing left
    public int isFacing()
    {
    	// direction is only ever assigned LEFT or RIGHT in this class, so 1 or 2 is returned.
    	if (direction == Direction.RIGHT)
    		return 1;
    	else if (direction == Direction.LEFT)
    		return 2;
    	else
    		return 0;
    }

    private long fireDuration = 0;
    private long totalFireDuration = 0;
    
    /**
        Updates the animation for this creature.
    */
    public void update(long elapsedTime) {
    	// select appropriate sprite image
    	
    	if (this instanceof CreatureExRemote)
    		((CreatureExRemote)this).updateControl(elapsedTime);
    	
    	// Read after updateControl, so a remote creature's cleared horizontal velocity is already
    	// seen here.
    	float cvx = getVelocityX();
    	float cvy = getVelocityY();
    	
    	Animation newAnim = anim;

    	// check if creature is standing still
    	if (cvx == 0 && cvy == 0 && state !=STATE_DYING && state != STATE_DEAD   ) 
    	{
    		if (direction == Direction.LEFT)
    			newAnim = idleLeft;
    		else if (direction == Direction.RIGHT)
    			newAnim = idleRight;
    	}
    	// check for horizontal movement
    	else if (cvx < 0) {
    		// Moving left with any vertical velocity shows the jumping frames, otherwise the
    		// walking ones.
    		if (cvy != 0) {
    			newAnim = jumpingLeft;
    		}
    		else
    			newAnim = left;
    		direction = Direction.LEFT;
    	}
    	else if (getVelocityX() > 0) {
    		if (cvy != 0) {
    			newAnim = jumpingRight;
    		}
    		else
    			newAnim = right;
    		direction = Direction.RIGHT;
    	}
    	// check for vertical movement or jumping

    	else if ((getVelocityY() > 0 || getVelocityY() < 0) || state == STATE_JUMPING )	{
    			if (direction == Direction.RIGHT)
    				newAnim = jumpingRight;
    			else if (direction == Direction.LEFT)
    				newAnim = jumpingLeft;
    	}
    	
    	else if (state == STATE_LOOKUP)	{
    			if (direction == Direction.RIGHT)
    				newAnim = lookupRight;
    			else if (direction == Direction.LEFT)
    				newAnim = lookupLeft;
    	}
    	
    	
    	// is the creature dying?
    	if (state == STATE_DYING && newAnim == left) {
            // Only the plain walking animations are swapped for dead ones; entering STATE_DYING
            // zeroes the velocity, so newAnim is the current animation and a creature showing
            // idleLeft keeps it.
            newAnim = deadLeft;
        } else if (state == STATE_DYING && newAnim == right) {
            newAnim = deadRight;
        }

    	// update the animation only if it's changed
    	if (anim != newAnim && newAnim != null) {
            // A null candidate keeps the old animation; a switch restarts the new one instead of
            // advancing it this frame.
            anim = newAnim;
            anim.start();
        }
    	else {
            // update current animation
            anim.update(elapsedTime);    		
    	}

        stateTime += elapsedTime;
        // With 16 ms frames, stateTime reaches 1008 on the 63rd update after dying began, passing
        // DIE_TIME; setState then resets it to 0.
        if (state == STATE_DYING && stateTime >= DIE_TIME) {
            setState(STATE_DEAD);
        }

    }
    
}
