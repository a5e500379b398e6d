/*
 * A creature that fires on a timer: CreatureEx.update calls updateControl, which clears horizontal
 * velocity and, every fireTime milliseconds, queues the creature on a static list. Bullets are
 * created only when updateScheduled drains that list and calls fire, which spawns a bullet at the
 * creature's position raised by half its height and sends it sideways by its facing.
 */
package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;
import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.tilegame.GameManager;
import com.belsator.javagamebook.tilegame.ResourceManager;

import java.lang.reflect.Constructor;
import java.util.LinkedList;

public class CreatureExRemote extends CreatureEx {


	public CreatureExRemote(Animation left, Animation right,
			Animation deadLeft, Animation deadRight, Animation animIdleL,
			Animation animIdleR) {
		super(left, right, deadLeft, deadRight, animIdleL, animIdleR);
	}
	
	public void scheduleFire()
	{
		scheduled.push(this);
	}

	
	public void fire() {
		System.out.println(toString() + " is firing!");
		if (this.isFacing() == 1) {
			// The new bullet is read back through Sprite.m_spriteLastCreated, so addSprite must
			// leave it there and it must be a Bullet.
			GameManager.resourceManager.addSprite(ResourceManager.bulletSprite, getX(), getY() - getHeight()/2);
			Sprite.m_spriteLastCreated.setVelocityX(.7f);
			((Bullet) Sprite.m_spriteLastCreated).setParent(true);
		}	else {
			GameManager.resourceManager.addSprite(ResourceManager.bulletSprite, getX(), getY() - getHeight()/2);
			Sprite.m_spriteLastCreated.setVelocityX(-.7f);
			((Bullet) Sprite.m_spriteLastCreated).setParent(true);
		}
	}

	
	protected long fireTime = 1500;
	private long fireTimeElapsed = 0;
	public void updateControl(long elapsedTime) {
		fireTimeElapsed += elapsedTime;
		// Strictly greater: with 16 ms frames the 94th update (1504 ms) queues a shot, and the
		// leftover 4 ms are dropped by the reset.
		if (fireTimeElapsed > fireTime) {
			scheduleFire();
			fireTimeElapsed = 0;
		}
		setVelocityX(0);		
	}

	   /**
	    *  Returns a copy of this creature with cloned animations.
	    */
	    public Object clone() {
	    	// use reflection to create the correct subclass
	    	Constructor constructor = getClass().getConstructors()[0];
	    	try {
	    		return constructor.newInstance(
	    	        	        	new Object[] {
	    	        					left.clone(),
	    	        					right.clone(),
	    	        					deadLeft.clone(),
	    	        					deadRight.clone(),
	    	        					idleLeft.clone(),
	    	        					idleRight.clone()
	    	        	 	        });
	    	    		} catch (Exception ex) {
	    	    			ex.printStackTrace();
	    	    			return null;
	    	    		}
	    	}

	    private static LinkedList<CreatureExRemote> scheduled = new LinkedList<CreatureExRemote>();
	    
	    
        public static void updateScheduled()
        {
            // push and pop both use the head, so the last creature queued fires first.
            while (!scheduled.isEmpty())
            	scheduled.pop().fire();
        }
	
}
