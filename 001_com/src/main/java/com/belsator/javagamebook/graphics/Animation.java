package com.belsator.javagamebook.graphics;

import java.awt.Image;
import java.util.ArrayList;

/**
 * A list of images (frames), each shown for its own duration; the animation loops.
 */
public class Animation {

    private ArrayList<AnimFrame> frames;
    private int currFrameIndex;
    private long animTime;
    private long totalDuration;

    public Animation() {
        this(new ArrayList<AnimFrame>(), 0);
    }

    private Animation(ArrayList<AnimFrame> frames, long totalDuration) {
        this.frames = frames;
        this.totalDuration = totalDuration;
        start();
    }

    /**
     * Returns a copy that shares the frames but keeps its own time.
     */
    public Object clone() {
        return new Animation(frames, totalDuration);
    }

    public synchronized void addFrame(Image image, long duration) {
        totalDuration += duration;
        frames.add(new AnimFrame(image, totalDuration));
    }

    public synchronized void start() {
        animTime = 0;
        currFrameIndex = 0;
    }

    /**
     * Starts at the given frame, as if the frames before it had already been shown.
     */
    public synchronized void setStartingFrame(int startingFrame) {
        if (startingFrame > 0 && startingFrame < frames.size()) {
            currFrameIndex = startingFrame;
            animTime = frames.get(startingFrame - 1).endTime;
        }
    }

    public synchronized void update(long elapsedTime) {
        if (frames.size() > 1) {
            animTime += elapsedTime;
            if (animTime >= totalDuration) {
                animTime = animTime % totalDuration;
                currFrameIndex = 0;
            }
            while (animTime > frames.get(currFrameIndex).endTime) {
                currFrameIndex++;
            }
        }
    }

    public synchronized Image getImage() {
        if (frames.size() == 0) {
            return null;
        }
        return frames.get(currFrameIndex).image;
    }

    private static class AnimFrame {
        Image image;
        long endTime;

        AnimFrame(Image image, long endTime) {
            this.image = image;
            this.endTime = endTime;
        }
    }
}
