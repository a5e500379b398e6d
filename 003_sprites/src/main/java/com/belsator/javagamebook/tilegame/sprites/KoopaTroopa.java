/*
 * Koopa enemy that moves from walking to a resting shell to a sliding shell and back to a resting
 * shell, one step per hit, switching to the shell animation set on the first hit. wasDamaged
 * changes the state and horizontal velocity, getMaxSpeed picks a speed from the state, and update
 * picks the animation from velocity and state each frame. shellAnim is set only through
 * setAllAnims, so that call comes before any hit on a walking Koopa.
 */
package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
    The Koopa Troopa !
*/
public class KoopaTroopa extends Creature {

	public static final int STATE_SHELL			= 3;
	public static final int STATE_SLIDING_SHELL = 4;
	
    public static final int LEFT			= 0;
    public static final int RIGHT			= 1;
	
    public static final float MAX_WALK_SPEED        = 0.05f;
    public static final float MAX_SLIDE_SPEED       = 0.4f;

	private Animation shellAnim[];
	private Animation normalAnim[];
	
    /**
        Creates a new KoopaTroopa object with the specified animations.
    */
    public KoopaTroopa(Animation left, Animation right,
        Animation deadLeft, Animation deadRight) {
        super(left, right, deadLeft, deadRight);
    }
	
	/**
	 * Each call moves the Koopa one step: normal becomes shell, shell starts sliding, sliding
	 * stops back to shell. Other states, such as dying, ignore the hit. A hit from LEFT sends the
	 * shell toward positive x, and any other value sends it toward negative x. The velocity is set
	 * while the state is still STATE_SHELL, so getMaxSpeed yields MAX_SLIDE_SPEED, 0.4.
	 */
	public void wasDamaged(int direction) {
		if (getState() == Creature.STATE_NORMAL) {
			// Change Animation and set state to STATE_SHELL
			setAnims(shellAnim);
			setState(STATE_SHELL);
		} else if (getState() == STATE_SHELL) {
			// Move Shell then set state to STATE_SLIDING_SHELL
			if (direction == LEFT)
				setVelocityX(getMaxSpeed());
			else
				setVelocityX(-getMaxSpeed());
			
			setState(STATE_SLIDING_SHELL);
		} else if (getState() == STATE_SLIDING_SHELL) {
			// Stop Shell dude.
			
			setVelocityX(0);
			setState(STATE_SHELL);
		}
	}

	/**
	 * Only the resting shell returns the slide speed, which is what lets wasDamaged launch a shell
	 * at 0.4.
	 */
	public float getMaxSpeed() {
		if (getState() == STATE_SHELL)
			return MAX_SLIDE_SPEED;
		return MAX_WALK_SPEED;
	}
	
	public void setAllAnims(Animation Normal[], Animation Shell[]) {
		normalAnim = Normal;
		shellAnim = Shell;
	}
	
	public Animation[] getNormalAnim() {
		return normalAnim;
	}
	
	public Animation[] getShellAnim() {
		return shellAnim;
	}

    public void update(long elapsedTime) {
        // select the correct Animation
        Animation newAnim = anim;
        if (getVelocityX() < 0) {
            newAnim = left;
        }
        else if (getVelocityX() > 0) {
            newAnim = right;
        }
		
		// A resting shell always shows the right animation, whatever its velocity.
		if (state == STATE_SHELL)
			newAnim = right;
		
		if (state == STATE_DYING && newAnim == left)
			newAnim = deadLeft;
		else if (state == STATE_DYING && newAnim == right)
			newAnim = deadRight;
		
        // update the animation
        if (anim != newAnim) {
            anim = newAnim;
            anim.start();
        }
        else {
            anim.update(elapsedTime);
        }
		stateTime += elapsedTime;
		
		if (state == STATE_DYING && stateTime >= 1000)
			setState(STATE_DEAD);

    }
	
}
