/*
 * Draws the current scripted message each frame as a coloured bar with text near the top left.
 * OnRender polls MessagesSimple.checkForMessagesEx and restarts the bar when the text changes.
 * drawFrame then picks the colour and font from the message colour and grows the bar from the left
 * with elapsed time.
 */
package pl.weldalia.adb.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Calendar;

public class MessagesSimpleRenderer {
    
    int posx = 10;
    int posy = 00;
    int width = 780;
    int height = 60;
    Color color_player = Color.green;
    Color color_npc = Color.red;
    Color color_maintance = Color.gray;
    Font font1 = new Font("Verdana", Font.BOLD | Font.ITALIC, 30);
    Font font2 = new Font("Verdana", Font.BOLD, 30);
    Font font3 = new Font("Verdana", Font.PLAIN, 30);
    
    private static MessagesSimpleRenderer INSTANCE;
    
    private MessagesSimpleRenderer(){};
    public static MessagesSimpleRenderer getInstance()
    {
        if (INSTANCE == null) {
            INSTANCE = new MessagesSimpleRenderer();
        }
        return INSTANCE;
    }

    String prevMsg = "";
    private Calendar referenceCalendar;
    /**
     * Unfilled part of the bar; the filled width is width minus this.
     */
    private int counterWidth;
    
    public void OnRender(Graphics g)
    {
         MessagesSimple MesSim = MessagesSimple.getInstance();
         String msg = MesSim.checkForMessagesEx();
         // An empty result also clears prevMsg, so the same text shown again later restarts the
         // bar.
         if (msg.isEmpty()){prevMsg = msg; return;}
         if (!prevMsg.equals(msg))
         {
             counterWidth = width;
             // The bar's time counts from this frame, not from the last message's.
             referenceCalendar = null;
             prevMsg = msg;
         }
         
         
         drawFrame(g, MesSim.getCurrentMessageColor(), posx, posy, width, height);
         g.setColor(MesSim.getCurrentMessageColor());
         // The text drawn comes from a second poll, not from msg.
         g.drawString(MesSim.checkForMessagesEx(), 80, 40);
    }
    //green, red, maintance
    private void drawFrame(Graphics g, Color color, int posx, int posy, int width,int height)
    {
        Calendar cal = Calendar.getInstance();
        if (referenceCalendar == null) {referenceCalendar = cal;}
        long deltaTime = cal.getTimeInMillis() - referenceCalendar.getTimeInMillis();
        // Shrinks by elapsed ms / 1.5, so the 780-pixel bar fills in about 1170 ms; a 15 ms frame
        // fills 10 pixels.
        counterWidth = (int)(counterWidth - (deltaTime/1.5));
        if (counterWidth <=0) counterWidth = 0;
        
        // Identity comparison works because getCurrentMessageColor returns Color constants and
        // Color.blue is Color.BLUE: "blue" gives green bold italic, "yellow" gives gray plain, and
        // anything else gives red bold.
        if (color == Color.blue) {
                color = color_player;
                g.setFont(font1); }
        else if (color == Color.yellow) { color = color_maintance;
        g.setFont(font3); }
        else { color = color_npc;
        g.setFont(font2); }

        g.setColor(color);
        g.fillRect(posx, posy, width - counterWidth, height);
        // The reference is moved every frame, so deltaTime is per frame; a message's first
        // frame has a delta of 0.
        referenceCalendar = cal;
    }
    
}
