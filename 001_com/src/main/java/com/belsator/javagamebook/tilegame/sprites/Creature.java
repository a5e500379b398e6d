package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;
import com.belsator.javagamebook.graphics.Sprite;

import java.lang.reflect.Constructor;

/**
 * A Sprite that walks, can die, and can be hurt; left and right are its walking animations.
 */
public class Creature extends Sprite {

    private static final int DIE_TIME = 1000;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DYING = 1;
    public static final int STATE_DEAD = 2;

    protected Animation left;
    protected Animation right;
    protected Animation deadLeft;
    protected Animation deadRight;
    protected int state;
    protected long stateTime;
    private float maxSpeed;

    public Creature(Animation left, Animation right,
        Animation deadLeft, Animation deadRight)
    {
        super(right);
        this.left = left;
        this.right = right;
        this.deadLeft = deadLeft;
        this.deadRight = deadRight;
        state = STATE_NORMAL;
    }

    /**
     * Builds the same subclass through its first public constructor, with copies of the four
     * animations.
     */
    public Object clone() {
        Constructor constructor = getClass().getConstructors()[0];
        try {
            return constructor.newInstance(new Object[] {
                left.clone(),
                right.clone(),
                deadLeft.clone(),
                deadRight.clone()
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * Index 0 is the left animation, index 1 the right one.
     */
    public void setAnims(Animation[] anims) {
        left = anims[0];
        right = anims[1];
    }

    /**
     * Starts a creature at rest walking left when it first comes on screen.
     */
    public void wakeUp() {
        if (getState() == STATE_NORMAL && getVelocityX() == 0) {
            setVelocityX(-getMaxSpeed());
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            stateTime = 0;
            if (state == STATE_DYING) {
                setVelocityX(0);
                setVelocityY(0);
            }
        }
    }

    /**
     * Every state but dying and dead is alive.
     */
    public boolean isAlive() {
        return (state != STATE_DYING && state != STATE_DEAD);
    }

    public boolean isFlying() {
        return false;
    }

    /**
     * Called when the creature walks into a tile: it turns round.
     */
    public void collideHorizontal() {
        setVelocityX(-getVelocityX());
    }

    /**
     * Called when the creature lands on or bumps into a tile.
     */
    public void collideVertical() {
        setVelocityY(0);
    }

    /**
     * Updates the animation; a dying creature is dead after DIE_TIME.
     */
    public void update(long elapsedTime) {
        Animation newAnim = anim;
        if (getVelocityX() < 0) {
            newAnim = left;
        }
        else if (getVelocityX() > 0) {
            newAnim = right;
        }
        if (state == STATE_DYING && newAnim == left) {
            newAnim = deadLeft;
        }
        else if (state == STATE_DYING && newAnim == right) {
            newAnim = deadRight;
        }
        if (anim != newAnim) {
            anim = newAnim;
            anim.start();
        }
        else {
            anim.update(elapsedTime);
        }
        stateTime += elapsedTime;
        if (state == STATE_DYING && stateTime >= DIE_TIME) {
            setState(STATE_DEAD);
        }
    }
}
