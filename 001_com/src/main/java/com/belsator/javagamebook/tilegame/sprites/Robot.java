package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
    A Robot is a creature that flies and fires bullets at
    regular intervals.
*/
public class Robot extends CreatureExRemote {



    /**
     * Six-argument signature matches what CreatureExRemote.clone passes.
     */
    public Robot(Animation left, Animation right,
        Animation deadLeft, Animation deadRight, Animation animIdleL,
		Animation animIdleR)
    {
        super(left, right, deadLeft, deadRight, animIdleL, animIdleR);
        setMaxSpeed(.3f);
    }


    public boolean isFlying() {
        return true;
    }

}
