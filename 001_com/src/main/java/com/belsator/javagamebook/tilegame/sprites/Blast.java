/*
 * A Platform sprite whose constructor sets its state straight to STATE_DYING, with a maximum speed
 * of zero and a flying flag that is always true.
 */
package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
    A stationary, flying sprite that starts out dying.
*/
public class Blast extends Platform {

	
    public Blast(Animation left, Animation right,
        Animation deadLeft, Animation deadRight)
    {
        super(left, right, deadLeft, deadRight);
        state = STATE_DYING;
    }


    public float getMaxSpeed() {
        return 0;
    }


    public boolean isFlying() {
        return true;
    }


}
