package pl.weldalia.adb.console;

/**
 * The part of the screen that the console and the stats draw into.
 */
public class ViewWindow {

    private int leftOffset;
    private int topOffset;
    private int width;
    private int height;

    public ViewWindow(int leftOffset, int topOffset, int width, int height, float zoom) {
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.width = width;
        this.height = height;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
