package com.belsator.javagamebook.graphics;

import java.awt.Image;

/**
 * An animation with a position and a velocity in pixels per millisecond.
 */
public class Sprite {

    protected Animation anim;
    private float x;
    private float y;
    private float dx;
    private float dy;

    /**
     * Every constructor sets this, clone included, so a caller can reach the sprite it just made.
     */
    public static Sprite m_spriteLastCreated;

    public Sprite(Animation anim) {
        this.anim = anim;
        m_spriteLastCreated = this;
    }

    public void update(long elapsedTime) {
        x += dx * elapsedTime;
        y += dy * elapsedTime;
        anim.update(elapsedTime);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return anim.getImage().getWidth(null);
    }

    public int getHeight() {
        return anim.getImage().getHeight(null);
    }

    public float getVelocityX() {
        return dx;
    }

    public float getVelocityY() {
        return dy;
    }

    public void setVelocityX(float dx) {
        this.dx = dx;
    }

    public void setVelocityY(float dy) {
        this.dy = dy;
    }

    public Image getImage() {
        return anim.getImage();
    }

    public Object clone() {
        return new Sprite(anim);
    }
}
