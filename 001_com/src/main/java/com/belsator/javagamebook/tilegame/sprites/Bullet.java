package com.belsator.javagamebook.tilegame.sprites;

import com.belsator.javagamebook.graphics.Animation;

/**
    A flying shot. One that a creature fired (its parent) hurts the player;
    a wall ends it.
*/
public class Bullet extends Creature {

    private boolean parent;

    public Bullet(Animation left, Animation right,
        Animation deadLeft, Animation deadRight)
    {
        super(left, right, deadLeft, deadRight);
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public boolean hasParent() {
        return parent;
    }

    public boolean isFlying() {
        return true;
    }

    public void collideHorizontal() {
        setState(STATE_DEAD);
    }
}
