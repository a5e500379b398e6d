/*
 * Fireball sprite that advances its animation each frame and is marked dead either one second of
 * state time after dying begins or once its own lifetime counter runs out, whichever comes first.
 */
package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
Sprite representing the fireball
*/
public class Fireball extends Creature {

    public static final float JUMP_SPEED = -.2f;
    public static final float MAX_SPEED = .4f;
    public static final int dieTime = 1000;

    /**
     * Counts down by each frame's elapsed milliseconds; with 16 ms frames it drops to -8 on the
     * 63rd update.
     */
    private int timeLeft = dieTime;

    public Fireball(Animation left, Animation right, Animation deadLeft,
        Animation deadRight) {
        super(left,right,deadLeft,deadRight);
    }

    public float getMaxSpeed() {
        return MAX_SPEED;
    }

    public void update(long elapsedTime) {
        // update the animation
        anim.update(elapsedTime);
        stateTime += elapsedTime;

        if (state == STATE_DYING && stateTime >= 1000) {
            setState(STATE_DEAD);
        }

        // decrements the timeLeft
        timeLeft -= elapsedTime;

        // This check runs in every state, so a fireball that was never hurt still becomes dead
        // when the counter reaches zero or below.
        if (timeLeft <= 0) {
            setState(STATE_DEAD);
        }

    }

}
