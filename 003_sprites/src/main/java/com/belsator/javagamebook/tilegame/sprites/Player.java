/*
 * Player sprite that tracks a move state (none, jump, run), a size state (small, big, flower) and
 * a ducked flag, and picks from them which animation arrays to install and which frame to show.
 * jump, duck, unDuck and damage change state and velocity, and the collide methods zero velocity
 * and set ground status. update runs each frame to move between the idle, running and jumping
 * sets, keeping the facing direction by matching the current anim against index 0 (left) or index
 * 1 (right) of the arrays the previous move state used. damage sets invinceTime and update counts
 * it down.
 */
package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
    The Player.
*/
public class Player extends CreatureEx {

    /**
     * Negative means upward; collideVertical treats a positive y velocity at impact as landing.
     */
    private static final float JUMP_SPEED = -.75f;
	/**
	 * Milliseconds of invincibility granted by damage.
	 */
	private static final int INVINC_TIME = 1000;
	
	private Animation[] normalAnim;
	private Animation[] jumpingAnim;
	private Animation[] runningAnim;
	
	private Animation[] superNormalAnim;
	private Animation[] superJumpingAnim;
	private Animation[] duckingAnim;
	private Animation[] superRunningAnim;
	
	private Animation[] fieryNormalAnim;
	private Animation[] fieryJumpingAnim;
	private Animation[] fieryDuckingAnim;
	private Animation[] fieryRunningAnim;
	private Animation[] fieryFiringAnim;
	
	private Animation deadAnim;
	
	public static final int MOVE_STATE_NONE = 0;
	public static final int MOVE_STATE_JUMP = 1;
	public static final int MOVE_STATE_RUN = 2;
	private int moveState = MOVE_STATE_NONE;
	/**
	 * Holds the move state before the latest change; update uses it to decide which arrays the
	 * current anim came from.
	 */
	private int lastMoveState;
	
	/**
	 * In every branch below, any size other than SMALL or BIG selects the fiery arrays.
	 */
	public static final int SIZE_STATE_SMALL = 7;
	public static final int SIZE_STATE_BIG = 8;
	public static final int SIZE_STATE_FLOWER = 9;
	private int sizeState = SIZE_STATE_SMALL;
	private int lastSizeState = SIZE_STATE_SMALL;
	
    private boolean onGround;
	private boolean ducked;
	private boolean facingRight;
	private int invinceTime;
    
    /**
        Creates a new Player with the specified Animations.
    */
    public Player(Animation left, Animation right,
        Animation deadLeft, Animation deadRight) {
        super(left, right, deadLeft, deadRight, left, right);
		facingRight = true;
    }


    public void collideHorizontal() {
        setVelocityX(0);
    }


    /**
     * A positive y velocity at a vertical collision means the player was falling, so it has
     * landed. onGround is set and the move state returns to NONE, which lets update switch from
     * the jumping frame to the idle one. Hitting something while rising only zeroes the velocity.
     */
    public void collideVertical() {
        // check if collided with ground
        if (getVelocityY() > 0) {
            onGround = true;
			setMoveState(MOVE_STATE_NONE);
        }
        setVelocityY(0);
    }
	
	
	/**
	 * Small players cannot duck. The first call picks the ducking frame by direction: negative x
	 * velocity takes index 0, while zero or positive takes index 1. Further calls do nothing until
	 * unDuck clears the flag.
	 */
	public void duck() {
		// Make sure we're big enough to duck from the first place
		if (sizeState == SIZE_STATE_SMALL)
			return;
		
		if (ducked == false) {
			Animation newAnim = new Animation();
			ducked = true;
			// update Animation to match x velocity
			if (getVelocityX() < 0) {
				if (sizeState == SIZE_STATE_BIG) {
					newAnim = duckingAnim[0];
				} else {
					newAnim = fieryDuckingAnim[0];
				}
			}
			if (getVelocityX() >= 0) {
				if (sizeState == SIZE_STATE_BIG) {
					newAnim = duckingAnim[1];
				} else {
					newAnim = fieryDuckingAnim[1];
				}
			}
			
			// update the animation
			if (anim != newAnim) {
				anim = newAnim;
				anim.start();
			}
		}
	}
	
	/**
	 * Restores the big or fiery normal arrays, then picks left or right from the x velocity,
	 * counting zero as right, and sets facingRight to match.
	 */
	public void unDuck() {	
		// Make sure we're big enough to not have to unduck
		if (sizeState == SIZE_STATE_SMALL)
			return;
		
		if (ducked == true) {
			// Make them big again or something... then stop ducking..
			setAnims(sizeState == SIZE_STATE_BIG ? superNormalAnim : fieryNormalAnim);
			Animation newAnim = new Animation();
			ducked = false;
			if (getVelocityX() < 0) {
				newAnim = left;
				facingRight = false;
			}
			if (getVelocityX() >= 0) {
				newAnim = right;
				facingRight = true;
			}
			
			if (anim != newAnim) {
				anim = newAnim;
				anim.start();
			}
		}
	}
	
	public boolean getDucked() {
		return ducked;
	}

    /**
        Sets the vertical position; the player leaves the ground
        when moving down.
    */
    public void setY(float y) {
        // check if falling
        if (Math.round(y) > Math.round(getY())) {
            onGround = false;
        }
        super.setY(y);
    }
	
	/**
	 * A small player starts dying, and a big or fiery one drops straight to small. In both cases
	 * the invincibility timer restarts at INVINC_TIME.
	 */
	public void damage() {
		if (sizeState == SIZE_STATE_SMALL)
			setState(STATE_DYING);
		else
			setSizeState(SIZE_STATE_SMALL);
		
		invinceTime = INVINC_TIME;
	}
	
	/*
		Grabs the time the player remains invincible after being damaged.
	*/
	public int getInvinceTime() {
		return invinceTime;
	}
	
	// The player never goes to sleep, so there is nothing to wake up
	public void wakeUp() {
		
	}

    /**
        Makes the player jump if the player is on the ground or
        if forceJump is true.
    */
    public void jump(boolean forceJump) {
        // forceJump allows a jump without ground contact. Clearing onGround means an ordinary jump
        // needs a landing first.
        if (onGround || forceJump) {
			onGround = false;
            setAnims(jumpingAnim);
			setMoveState(MOVE_STATE_JUMP);
            setVelocityY(JUMP_SPEED);
        }
    }

    /**
        Gets the maximum speed of this Player.
    */
    public float getMaxSpeed() {
        return 0.3f;
    }
	
	/**
	 * Stores the arrays for every size; duck and update read index 0 as the left-facing animation
	 * and index 1 as the right-facing one.
	 */
	public void setAllAnims(Animation normal[], Animation jumping[], Animation running[],
			Animation dead,
			Animation superNormal[], Animation superJump[], Animation duck[], Animation superRun[],
			Animation fieryNormal[], Animation fieryJump[], Animation fieryDuck[], Animation fieryRun[],
			Animation firing[]) {
		normalAnim = normal;
		jumpingAnim = jumping;
		runningAnim = running;
		deadAnim = dead;
		
		superNormalAnim = superNormal;
		superJumpingAnim = superJump;
		duckingAnim = duck;
		superRunningAnim = superRun;
		
		fieryNormalAnim = fieryNormal;
		fieryJumpingAnim = fieryJump;
		fieryDuckingAnim = fieryDuck;
		fieryRunningAnim = fieryRun;
		fieryFiringAnim = firing;
		
	}
	
	public Animation[] getNormalAnim() {
		return normalAnim;
	}
	
	public Animation[] getJumpingAnim() {
		return jumpingAnim;
	}
	
	public Animation[] getRunningAnim() {
		return runningAnim;
	}
	
	public Animation getDeadAnim() {
		return deadAnim;
	}
	
	public Animation[] getSuperNormalAnim() {
		return superNormalAnim;
	}
	
	public Animation[] getSuperJumpingAnim() {
		return superJumpingAnim;
	}
	
	public Animation[] getDuckingAnim() {
		return duckingAnim;
	}
	
	public Animation[] getSuperRunningAnim() {
		return superRunningAnim;
	}
	
	public Animation[] getFieryDuckingAnim() {
		return fieryDuckingAnim;
	}
	
	public Animation[] getFieryFiringAnim() {
		return fieryFiringAnim;
	}
	
	public Animation[] getFieryJumpingAnim() {
		return fieryJumpingAnim;
	}
	
	public Animation[] getFieryNormalAnim() {
		return fieryNormalAnim;
	}
	
	public Animation[] getFieryRunningAnim() {
		return fieryRunningAnim;
	}
	
	/**
	 * Only a real change shifts the old value into lastMoveState, so setting the same state twice
	 * keeps the history update depends on.
	 */
	public void setMoveState(int state) {
		if (moveState != state) {
			lastMoveState = moveState;
			moveState = state;
		}
	}
	
	public int getMoveState() {
		return moveState;
	}
	
	/**
	 * As with setMoveState, a repeated value leaves lastSizeState untouched.
	 */
	public void setSizeState(int state) {
		if (sizeState != state) {
			lastSizeState = sizeState;
			sizeState = state;
		}
	}
	
	public int getSizeState() {
		return sizeState;
	}
	

    /**
     * The branches are tried in order: start running from idle when x velocity is non-zero, stop
     * running when it is zero, otherwise remap the current frame while jumping or idle. Moving
     * while already in RUN matches no branch, so the current anim just advances.
     */
    public void update(long elapsedTime) {
        // select the correct Animation
		invinceTime -= elapsedTime;
        Animation newAnim = anim;
		
        if (getVelocityX() < 0 && moveState == MOVE_STATE_NONE) {
			// Ok, face left and run like a nut dude
			facingRight = false;
			if (sizeState == SIZE_STATE_SMALL)
				setAnims(runningAnim);
			else if (sizeState == SIZE_STATE_BIG)
				setAnims(superRunningAnim);
			else
				setAnims(fieryRunningAnim);
			setMoveState(MOVE_STATE_RUN);
            newAnim = left;

        }
        else if (getVelocityX() > 0 && moveState == MOVE_STATE_NONE) {
			// Run right like the wind!
			facingRight = true;
			if (sizeState == SIZE_STATE_SMALL)
				setAnims(runningAnim);
			else if (sizeState == SIZE_STATE_BIG)
				setAnims(superRunningAnim);
			else
				setAnims(fieryRunningAnim);
			setMoveState(MOVE_STATE_RUN);
            newAnim = right;
        }
		else if (getVelocityX() == 0 && moveState == MOVE_STATE_RUN) {
			// STOP NAOW
			// right oriented
			
			if (anim == right) {
				facingRight = true;
				if (sizeState == SIZE_STATE_SMALL)
					setAnims(normalAnim);
				else if (sizeState == SIZE_STATE_BIG)
					setAnims(superNormalAnim);
				else
					setAnims(fieryNormalAnim);
				setMoveState(MOVE_STATE_NONE);
				newAnim = right;
			}
			// left oriented
			else if (anim == left) {
				facingRight = false;
				if (sizeState == SIZE_STATE_SMALL)
					setAnims(normalAnim);
				else if (sizeState == SIZE_STATE_BIG)
					setAnims(superNormalAnim);
				else
					setAnims(fieryNormalAnim);
				setMoveState(MOVE_STATE_NONE);
				newAnim = left;
			}
			
		} else if (moveState == MOVE_STATE_JUMP) {
			Animation currAnims[];
			Animation lastAnims[];
			
			if (sizeState == SIZE_STATE_SMALL)
				 currAnims = jumpingAnim;
			else if (sizeState == SIZE_STATE_BIG)
				currAnims = superJumpingAnim;
			else
				currAnims = fieryJumpingAnim;
			
			// Any earlier state other than NONE, including RUN, is treated as coming from the
			// running arrays.
			switch (lastMoveState) {
				case MOVE_STATE_NONE:
					if (sizeState == SIZE_STATE_SMALL)
						lastAnims = normalAnim;
					else if (sizeState == SIZE_STATE_BIG)
						lastAnims = superNormalAnim;
					else
						lastAnims = fieryNormalAnim;
					break;
				default:
					if (sizeState == SIZE_STATE_SMALL)
						lastAnims = runningAnim;
					else if (sizeState == SIZE_STATE_BIG)
						lastAnims = superRunningAnim;
					else
						lastAnims = fieryRunningAnim;
					break;
			}
			
			// index 0 is the left-facing animation, index 1 the right-facing one
			if (lastAnims[0] == anim) {
				newAnim = currAnims[0];
				facingRight = false;
			} else if (lastAnims[1] == anim) {
				newAnim = currAnims[1];
				facingRight = true;
			}
				
		} else if (moveState == MOVE_STATE_NONE) {
			Animation currAnims[];
			Animation lastAnims[];
			
			if (sizeState == SIZE_STATE_SMALL)
				 currAnims = normalAnim;
			else if (sizeState == SIZE_STATE_BIG)
				currAnims = superNormalAnim;
			else
				currAnims = fieryNormalAnim;
			
			switch (lastMoveState) {
				// Landing from a jump maps jumping frames onto the idle set. Any other earlier
				// state is matched against the running arrays.
				case MOVE_STATE_JUMP:
					if (sizeState == SIZE_STATE_SMALL)
						lastAnims = jumpingAnim;
					else if (sizeState == SIZE_STATE_BIG)
						lastAnims = superJumpingAnim;
					else
						lastAnims = fieryJumpingAnim;
					break;
				default:
					if (sizeState == SIZE_STATE_SMALL)
						lastAnims = runningAnim;
					else if (sizeState == SIZE_STATE_BIG)
						lastAnims = superRunningAnim;
					else
						lastAnims = fieryRunningAnim;
					break;
			}
			
			if (lastAnims[0] == anim) {
				newAnim = currAnims[0];
				facingRight = false;
			} else if (lastAnims[1] == anim) {
				newAnim = currAnims[1];
				facingRight = true;
			}
				
		}
        // Dying overrides every choice above with the single dead animation.
        if (state == STATE_DYING) {
            newAnim = deadAnim;
        }

        // update the animation
        if (anim != newAnim) {
            anim = newAnim;
            anim.start();
        }
        else {
            anim.update(elapsedTime);
        }
        stateTime += elapsedTime;

        // The state becomes dead once stateTime reaches 1000 ms while dying.
        if (state == STATE_DYING && stateTime >= 1000) {
            setState(STATE_DEAD);
        }
    }
	
	public boolean faceRight() {
		return facingRight;
	}
}
