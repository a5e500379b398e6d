package com.belsator.javagamebook.util;

/**
 * Smooths the elapsed time between frames: each call returns the average of the last few.
 */
public class TimeSmoothie {

    private static final int SAMPLES = 8;
    private long[] times = new long[SAMPLES];
    private int count;

    public long getTime(long elapsedTime) {
        times[count % SAMPLES] = elapsedTime;
        count++;
        int n = Math.min(count, SAMPLES);
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += times[i];
        }
        return sum / n;
    }
}
