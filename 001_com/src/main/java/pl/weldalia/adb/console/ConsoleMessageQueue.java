/*
 * Stores console output as a list of lines and paints them right-aligned, going down from the top
 * of the view window. add splits text at newlines. draw is called from GameConsole.draw; it sizes
 * its font once from the first window it gets, turns a trailing three-letter code plus '^' into a
 * colour, and drops the oldest line when the previous frame showed more lines than fit. Both
 * methods lock the queue, so adding never overlaps a paint.
 */
package pl.weldalia.adb.console;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * console has FIFO queue capable to hold lines
 * @category drawable
 */
class ConsoleMessageQueue 
{
    private LinkedList msgList = new LinkedList();
    Dimension2D position;
    Font font;
    int fontHeight;
    int maxDisplayedLines = 5;
    /**
     * Number of lines painted by the previous draw; the next draw compares it with
     * maxDisplayedLines.
     */
    int displayedLinesCounter = 0;
    boolean bReady;
    
    public ConsoleMessageQueue()
    {
    }
    
    public synchronized void add(String message)
    {
        // A multi-line message becomes several entries, so a colour suffix stays only on the last
        // piece.
        String[] msgTab = message.split("\n");
        for (int i = 0; i < msgTab.length; i++) {
            msgList.add(msgTab[i]);
        }
     
    }
    
    /**
     * draws itself into graphics2D object
     * @param g graphics object
     * @param window - for getting info
     */
    public synchronized void draw(Graphics2D g, ViewWindow window, int consoleFrameHeight)
    {
        if (!bReady) {
            bReady = true;
            fontHeight = Math.max(9,window.getHeight()/30);
            // With a 600-pixel window fontHeight is 20 and GameConsole passes a 400-pixel frame,
            // so 400 / 26 gives 15 lines.
            maxDisplayedLines = (int)(consoleFrameHeight / (fontHeight*1.3));
            font = new Font("Dialog", Font.BOLD, fontHeight);
        }
        g.setFont(font);
        
        int x = window.getLeftOffset()+window.getWidth() - fontHeight/4;
        int y = window.getTopOffset();
        g.setColor(Color.YELLOW);
        
        //drop the oldest line once more than maxDisplayedLines were displayed
        if (displayedLinesCounter > maxDisplayedLines)
            msgList.remove(0);
        // Only one line goes per frame, so a burst of extra lines is trimmed over several frames.
        displayedLinesCounter = 0;
        //print all lines
        Iterator i = msgList.iterator();
                
        // A line without a suffix is painted in the colour set by the last suffixed line above it,
        // or in yellow if there is none.
        while (i.hasNext()){
            displayedLinesCounter++; 
            String text = (String)i.next();
            if (text.endsWith("^")) { //colors control: line ends with a 3-letter color code followed by '^'
                text = text.substring(0, text.length()-1); 
                if (text.endsWith("gre")) g.setColor(Color.GREEN);
                else if (text.endsWith("yel")) g.setColor(Color.YELLOW);
                else if (text.endsWith("blu")) g.setColor(Color.BLUE);
                else if (text.endsWith("red")) g.setColor(Color.RED);
                else if (text.endsWith("pin")) g.setColor(Color.PINK);
                else if (text.endsWith("bla")) g.setColor(Color.BLACK);
                else if (text.endsWith("cya")) g.setColor(Color.CYAN);
                else if (text.endsWith("ora")) g.setColor(Color.ORANGE);
                else if (text.endsWith("mag")) g.setColor(Color.MAGENTA);
                else if (text.endsWith("whi")) g.setColor(Color.WHITE);
                else if (text.endsWith("d_g")) g.setColor(Color.DARK_GRAY);
                else g.setColor(Color.YELLOW);
                // Cuts the three-letter code after the '^' has gone, so "hired^" prints as "hi" in
                // red; an unknown code still loses three characters.
                text = text.substring(0, text.length()-3);
            } 
                        
            Rectangle2D displayBounds = font.getStringBounds(text, g.getFontRenderContext());
            y += (int)displayBounds.getHeight();
            g.drawString(text, x - (int)displayBounds.getWidth(), y);
        }
    }
   
}
