package com.belsator.javagamebook.graphics;

import java.awt.Image;

/**
 * Keeps its own position, velocity and four animations; getImage, getWidth and getHeight read the
 * selected animation, not the one handed to the superclass.
 */
public class SpriteEx extends Sprite {

    protected Animation anim;

    private Animation animIdle;
    private Animation animAttack;
    private Animation animLookUp;
    private Animation currentAnim;

    private float x;
    private float y;
    private float dx;
    private float dy;

    /**
     * Every constructor sets this, including clone, so it always holds the most recently built
     * SpriteEx.
     */
    public static SpriteEx m_spriteLastCreated;

    public static enum Status {WALK, IDLE, ATTACK, LOOKUP};

    /**
        Creates a new Sprite object with the specified
        Animation.
    */
    public SpriteEx(Animation anim, Animation animIdle, Animation animAttack, Animation animLookUp) 
    {
        super(anim);
    	this.anim = anim;
    	this.animIdle = animIdle;
    	this.animAttack = animAttack;
    	this.animLookUp = animLookUp;
    	m_spriteLastCreated = this;
    	// A new sprite shows the walking animation until another status is chosen.
    	setCurrentAnimation (Status.WALK);
    }

    /**
     * Each status selects one animation; a null status leaves the current one unchanged.
     */
    public void setCurrentAnimation (Status status)
    {
    	if (status == Status.WALK)
    		currentAnim = anim;
    	if (status == Status.IDLE)
            currentAnim = animIdle;
    	if (status == Status.ATTACK)
            currentAnim = animAttack;
    	if (status == Status.LOOKUP)
            currentAnim = animLookUp;
    }
    
    /**
     * All four animations must be non-null, or this throws NullPointerException.
     */
    public void setStartingFrame(int startingFrame) {
        anim.setStartingFrame(startingFrame);
        animIdle.setStartingFrame(startingFrame);
        animAttack.setStartingFrame(startingFrame);
        animLookUp.setStartingFrame(startingFrame);
    }
    
    
    /**
        Updates this Sprite's Animation and its position based
        on the velocity.
    */
    public void update(long elapsedTime) {
        // Velocity is in pixels per millisecond, e.g. dx 0.2 over 50 ms moves x by 10 pixels.
        x += dx * elapsedTime;
        y += dy * elapsedTime;
        currentAnim.update(elapsedTime);
    }


    /**
        Gets this Sprite's current x position.
    */
    public float getX() {
        return x;
    }


    /**
        Gets this Sprite's current y position.
    */
    public float getY() {
        return y;
    }


    /**
        Sets this Sprite's current x position.
    */
    public void setX(float x) {
        this.x = x;
    }


    /**
        Sets this Sprite's current y position.
    */
    public void setY(float y) {
        this.y = y;
    }


    /**
        Gets this Sprite's width, based on the size of the
        current image.
    */
    public int getWidth() {
        // Size follows the current frame, so it can change with status or frame.
        return currentAnim.getImage().getWidth(null);
    }


    /**
        Gets this Sprite's height, based on the size of the
        current image.
    */
    public int getHeight() {
        return currentAnim.getImage().getHeight(null);
    }


    /**
        Gets the horizontal velocity of this Sprite in pixels
        per millisecond.
    */
    public float getVelocityX() {
        return dx;
    }


    /**
        Gets the vertical velocity of this Sprite in pixels
        per millisecond.
    */
    public float getVelocityY() {
        return dy;
    }


    /**
        Sets the horizontal velocity of this Sprite in pixels
        per millisecond.
    */
    public void setVelocityX(float dx) {
        this.dx = dx;
    }


    /**
        Sets the vertical velocity of this Sprite in pixels
        per millisecond.
    */
    public void setVelocityY(float dy) {
        this.dy = dy;
    }


    /**
        Gets this Sprite's current image.
    */
    public Image getImage() {
        return currentAnim.getImage();
    }
    
    /**
     Returns a copy of this sprite.
	*/
	public Object clone() {
		// The copy shares the same Animation objects, starts at 0,0 with zero velocity and WALK,
		// and becomes m_spriteLastCreated.
		return new SpriteEx(anim, animIdle, animAttack, animLookUp);
	}

    
}
