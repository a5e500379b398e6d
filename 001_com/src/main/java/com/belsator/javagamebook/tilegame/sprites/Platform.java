package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
    A creature the player can stand on; it hurts no one.
*/
public class Platform extends Creature {

    public Platform(Animation left, Animation right,
        Animation deadLeft, Animation deadRight)
    {
        super(left, right, deadLeft, deadRight);
        setMaxSpeed(.05f);
    }
}
