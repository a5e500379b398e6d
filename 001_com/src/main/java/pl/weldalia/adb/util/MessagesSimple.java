/*
 * Holds scripted messages, each tied to a tile column, and hands out the one to show as the
 * tracked sprite reaches those columns. Data comes from attachMessages, which gives one text per
 * entry, or attachMessagesEx, which gives a timed sequence per entry. After that, attachTriggers
 * supplies the columns and setTrackedSprite the sprite, and checkForMessages or checkForMessagesEx
 * is polled each frame; MessagesSimpleRenderer polls the latter. Each entry fires once, with
 * timing from second-of-minute Calendar values, and the Ex path sets and clears MainGameState
 * pause flags.
 */
package pl.weldalia.adb.util;

import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.state.MainGameState;
import com.belsator.javagamebook.tilegame.TileMapRenderer;

import java.awt.Color;
import java.util.Calendar;

import pl.weldalia.adb.console.GameConsole;

/**
 * Speaking sprites can trigger events and messages to the player.
 */ 



public class MessagesSimple {
    
    /**
     * Set from outside to move to the next step at once; checkForMessagesEx clears it after acting
     * on it.
     */
    public static boolean bSkipMessage = false;
    private static final MessagesSimple INSTANCE = new MessagesSimple();
    
    
    private MessagesSimple(){
        // GameConsole.set uses the interpreter, so GameConsole.setInterpreter must have run before
        // this class is first used.
        GameConsole.getInstance().set("MessagesSimple", this);
    }
    
    public static MessagesSimple getInstance()
    {
        return INSTANCE;
    }
    
    
    private String currentMessage = "";
    private String currentMessageColor = "black";
    private String currentMessageBackgroundColor = "yellow";
    /**
     * Compared with secondsSincePlanted, which stays within 0 to 59, so a limit of 59 or more
     * never runs out.
     */
    private int currentMessageTimeLimit = 3000;
    private String msgArr[];
    private String msgArrEx[][];
    /**
     * One flag per entry, set when its trigger is first reached, so the entry does not fire again
     * until the messages are attached anew.
     */
    private boolean bMsgFired[];
    private int trigArr[];
    private String msgColorArr[][];
    private int msgTimeLimit[][];
    /**
     * Step count for each Ex entry, -1 until parsed.
     */
    private int msgNumber[];
    /**
     * Entry and step of the Ex message now being shown.
     */
    private int currentMessageIDx;
    private int currentMessageIDy;
    private boolean bPausedGame[];
    private Sprite trackedSprite;
    private int timeWhenPlantedMsg;
    private boolean bDisableMove[];

    @Deprecated
    public Color getMessageBackgroundColor()
    {
        // Unknown names fall back to black.
        if (currentMessageBackgroundColor == null)
            return Color.BLACK;
        if   (currentMessageBackgroundColor.contentEquals("gray"))
            return Color.gray;
        if   (currentMessageBackgroundColor.contentEquals("red"))
            return Color.RED;
        if   (currentMessageBackgroundColor.contentEquals("blue"))
            return Color.BLUE;
        if   (currentMessageBackgroundColor.contentEquals("green"))
            return Color.GREEN;
        if   (currentMessageBackgroundColor.contentEquals("yellow"))
            return Color.YELLOW;
        if   (currentMessageBackgroundColor.contentEquals("black"))
            return Color.BLACK;
        return Color.BLACK;
        
    }
    
    public void setMessage(String msg, String color, int timeLimit)
    {
        this.currentMessage = msg;
        this.currentMessageColor = color;
        this.currentMessageTimeLimit = timeLimit;
        // Restarts the time limit for this message from the current second.
        timeWhenPlantedMsg =Calendar.getInstance().get(Calendar.SECOND);
        
    }
    
    
    public void deactivateAllTriggers()
    {
        if (this.bMsgFired != null)
        for (int i=0;i< bMsgFired.length;i++)
            {
            }
    }
    
    public void print_MsgArrEx()
    {
        for (int i = 0;i< msgArrEx.length;i++){ System.out.println("msgArrEx["+i+"][x] :  ");
        
        // Prints the first five steps of each entry, whatever its step count.
        for (int j = 0;j< 5;j++)
        {
            System.out.print(" " + msgArrEx[i][j]);
        }
        }
        
    }
    
    public void setTrackedSprite(Sprite trackedSprite)
    {
       this.trackedSprite =  trackedSprite;
    }
    
    public Color getCurrentMessageColor()
    {
        // Maps the colour name from the trigger data to a Color; a null or unknown name gives
        // black.
        if (currentMessageColor == null)
            return Color.BLACK;
        if   (currentMessageColor.contentEquals("red"))
            return Color.RED;
        if   (currentMessageColor.contentEquals("red"))
            return Color.RED;
        if   (currentMessageColor.contentEquals("blue"))
            return Color.BLUE;
        if   (currentMessageColor.contentEquals("green"))
            return Color.GREEN;
        if   (currentMessageColor.contentEquals("yellow"))
            return Color.YELLOW;
        if   (currentMessageColor.contentEquals("black"))
            return Color.BLACK;
        return Color.BLACK;
        
    }
    
    /**
     * Seconds since the current message was planted, as the difference of two second-of-minute
     * values counted across the minute's end: planted at 58 and now at 2 gives 4.
     */
    private int secondsSincePlanted()
    {
        int presence = Calendar.getInstance().get(Calendar.SECOND);
        return (presence - timeWhenPlantedMsg + 60) % 60;
    }
    
    public String checkForMessages()
    {
        if (trackedSprite == null) return "";
        if (this.currentMessage == null ) currentMessage = "";
        // The sprite's x in pixels becomes a tile column to compare with the trigger columns.
        int currentPosition = TileMapRenderer.pixelsToTiles(trackedSprite.getX());
        // msgArr must be attached first, since its length is read outside the try. A null trigArr
        // or bMsgFired only throws a caught NullPointerException per entry, but a trigArr shorter
        // than msgArr throws out of the method.
        for (int i=0;i<msgArr.length;i++)
        try{ if (trigArr[i] == currentPosition){
            
            // Entries that already fired are skipped, so the first unfired entry at this column
            // wins.
            if (bMsgFired[i] == true) {continue; }
            System.out.println("MessagesSimple.checkForMessages()");
            bMsgFired[i] = true;
            
            
            this.currentMessageColor = this.msgColorArr[i][0];
            this.currentMessage = this.msgArr[i];
            this.currentMessageTimeLimit = this.msgTimeLimit[i][0];
            timeWhenPlantedMsg =Calendar.getInstance().get(Calendar.SECOND);
            
            if (currentMessage == null ) return "";
            return currentMessage;
            
        }
        } catch(NullPointerException x){
            
        }
        // No entry fired on this call, so the shown message is cleared once its limit has passed.
        if (secondsSincePlanted() > currentMessageTimeLimit){
            this.currentMessage = "";
        }
        
        
        return this.currentMessage;
    }
    
    
    public String checkForMessagesEx()
    {
        if (trackedSprite == null) return "";
        if (this.currentMessage == null ) currentMessage = "";
        int currentPosition = TileMapRenderer.pixelsToTiles(trackedSprite.getX());
        for (int i=0;i<msgArr.length;i++)
        try{ if (trigArr[i] == currentPosition){
            
            if (bMsgFired[i] == true) {continue; }
            System.out.println("MessagesSimple.checkForMessages()");
            currentMessageIDx = i;
            currentMessageIDy = 0;
            bMsgFired[i] = true;
            
            this.currentMessageColor = this.msgColorArr[i][0];
            if (this.bPausedGame[i]) MainGameState.bHalfPaused = true;
            this.currentMessage = this.msgArrEx[i][0];
            this.currentMessageTimeLimit = this.msgTimeLimit[i][0];
            timeWhenPlantedMsg =Calendar.getInstance().get(Calendar.SECOND);
            
            if (currentMessage == null ) return "";
            return currentMessage;
            
        }
        } catch(NullPointerException x){
            
        }
        // && binds tighter than ||, so a skip request advances regardless of time or of whether
        // the entry fired.
        if (secondsSincePlanted() > this.currentMessageTimeLimit && bMsgFired[currentMessageIDx] == true || bSkipMessage){
            // For the entry "2/true/Hi/blue/3/Bye/red/2", Hi shows until more than 3 seconds pass,
            // then Bye for more than 2, and then the else branch clears it.
            if (currentMessageIDy+1 < msgNumber[currentMessageIDx])
            {
                currentMessageIDy++;
                this.currentMessageTimeLimit = this.msgTimeLimit[this.currentMessageIDx][currentMessageIDy];
                timeWhenPlantedMsg =Calendar.getInstance().get(Calendar.SECOND);
                currentMessageColor = this.msgColorArr[currentMessageIDx][currentMessageIDy];
                this.currentMessage = this.msgArrEx[this.currentMessageIDx][currentMessageIDy];
                System.out.println("currentMessage ="+ currentMessage);
                bSkipMessage = false;
            }
            else{
                this.currentMessage = "";
                MainGameState.bFrozen = false;
                MainGameState.bHalfPaused = false;
                bSkipMessage = false;
            }
        }
        
        
        return this.currentMessage;
    }
    
    
    
    public void attachMessages(String msgArray[])
    {
    
        // The caller's array is kept, and each entry "text/color/limit" is overwritten with its
        // text part.
        this.msgArr = msgArray;
        bMsgFired = new boolean[this.msgArr.length];
        this.msgColorArr  = new String[this.msgArr.length][1];
        this.msgTimeLimit = new int[this.msgArr.length][1];
        
        for(boolean elem : bMsgFired) {elem = false;}
        
        for (int i=0;i<msgArr.length;i++)
        {
            System.out.println("MessagesSimple.attachMessages() "+ "int i = " + i);
            try{
                String[] strHelper = msgArr[i].split("/");
                msgArr[i]=strHelper[0];
                msgColorArr[i][0] = strHelper[1];
                // An entry with fewer than three parts throws ArrayIndexOutOfBoundsException,
                // which this catch does not take.
                msgTimeLimit[i][0] = Integer.parseInt(strHelper[2]);
            } catch (NullPointerException x){}
            
            
        }
        
    }
    
    
    
    /**
     * format of each entry: count/paused/text/color/timeLimit/text/color/timeLimit/...
     */
    public void attachMessagesEx(String msgArray[])
    {
    
        this.msgArr = msgArray;
        bMsgFired = new boolean[this.msgArr.length];
        // Each entry has room for 20 steps; a larger count makes the step loop throw out of the
        // method.
        this.msgColorArr  = new String[this.msgArr.length][20];
        this.msgTimeLimit = new int[this.msgArr.length][20];
        msgNumber = new int[this.msgArr.length];
        bPausedGame = new boolean[msgArr.length];
        msgArrEx =  new String[msgArray.length][20];
        // The new set starts from its first entry, with nothing of the old set showing.
        currentMessageIDx = 0;
        currentMessageIDy = 0;
        currentMessage = "";
        for (int i = 0;i<this.msgArr.length;i++)
        { 
            this.bMsgFired[i] = false;
            msgNumber[i] = -1;
            bPausedGame[i] = false;
        }
        
        for (int i=0; i<this.msgArr.length ; i++)
        {
            
            try{
                System.out.println("MessagesArray["+i+"] = "+ msgArray[i]);
                String[] strHelper = msgArray[i].split("/");
                // Fields 0 and 1 are the step count and the pause flag; step j then reads fields
                // 2+3j, 3+3j and 4+3j, so step 1 of "2/true/Hi/blue/3/Bye/red/2" is Bye, red, 2.
                msgNumber[i] = Integer.parseInt(strHelper[0]);
                // Any text other than "true", ignoring case, gives false.
                bPausedGame[i] = Boolean.parseBoolean(strHelper[1]);
                for (int j=0;j<msgNumber[i];j++){
                    try{
                        System.out.println("begining MessagesSimple.attachMessagesEx() int i = "+ i +" int j = " + j);
                        msgArrEx[i][j] = strHelper[2+j*3];
                        msgColorArr[i][j] = strHelper[3+j*3];
                        msgTimeLimit[i][j] = Integer.parseInt(strHelper[4+j*3]);
                        System.out.println("ending MessagesSimple.attachMessagesEx() int i = "+ i +" int j = " + j);
                        System.out.println(msgArrEx[i][j]);
                    } catch(NullPointerException x){System.out.println("exception ");}
                }
            } catch(NullPointerException x){}
        }
        
        this.print_MsgArrEx();
        
    }
    
    
    
    public void attachTriggers(int trigArray[])
    {
        // trigArr[i] is the tile column that fires entry i, so it must line up with the attached
        // messages.
        this.trigArr  =trigArray;
    }
    
    
    
}
