/*
 * Keeps a one-line command editor, runs finished lines in a Jython PythonInterpreter, and echoes
 * commands and output into a ConsoleMessageQueue that draw paints over the game. The single
 * instance is built when the class loads, and its constructor replaces System.out and System.err
 * with TeeStream objects built from the old streams and from out.log and err.log. setInterpreter
 * must run before set, loadScript, exec or reloadScripts, because they all use the interpreter it
 * stores. Keys are split between two methods: edit moves the cursor, walks History and uses the
 * clipboard, while editChar changes the text and runs it.
 */
package pl.weldalia.adb.console;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.LinkedList;

import org.python.util.PythonInterpreter;

import pl.weldalia.adb.util.Tool;

/**
 * GameConsole is the console which allows to perform a command
 * accepts commands inside without much exceptions. Commands should be 
 * python compilant, with some exceptions of course.
 * @category drawable
 */
public class GameConsole 
{
    private ConsoleMessageQueue cmq = new ConsoleMessageQueue();
    private Font font;
    private StringBuffer commandStr = new StringBuffer("");
    /**
     * Index in commandStr where the next typed character goes and where draw puts the '|'. paste
     * leaves it unchanged and exec resets it to 0.
     */
    private int cursorPosition = 0;
    private boolean bActive;
    private boolean bReady;
    /**
     * True until init has run hello() once, so a later interpreter only gets __init__().
     */
    private boolean bStarting = true;
    private LinkedList loadedScripts = new LinkedList();
    History history = new History();
    private static GameConsole INSTANCE = new GameConsole();
    private PythonInterpreter py;
    
    private int ConsoleFrameHeight;
    private int ConsoleFrameWidth;
    private int fontHeight;
    private int spacing;//spacing beetwen columns and rows
    public Color commandColor = Color.GREEN;
    public Color backgroundColor = new Color(200,200,200,100);
    private boolean controlPressed;
    
    private GameConsole()
    {
        //dzieki temu logujemy stdout,wyjscie moze byc debugowane interpreterem pythona
        //zaremarkowac jesli przeszkadza 
        PrintStream out;
        // If out.log cannot be opened, neither stream is replaced; if only err.log fails,
        // System.out stays redirected.
        try {
            out = new PrintStream(new FileOutputStream("out.log"));
            PrintStream tee = new TeeStream(System.out,out);
            System.setOut(tee);
        
        
            PrintStream err;
            err = new PrintStream(new FileOutputStream("err.log"));
            tee = new TeeStream(System.err,err);
            System.setErr(tee);
        } catch (FileNotFoundException x) {
            x.printStackTrace();
        }
    }
    
    /**
     * sets a variable in the python interpreter
     * @param s variable name
     * @param o Object to set
     */
    public void set(String s, Object o)
    {
        py.set(s,o);
    }
    
    /**
     * Loads python script from the scripts directory and adds it 
     * to the reload list
     * @param filename script file name
     */
    public void loadScript(String filename)
    {
        filename = "scripts/" + filename;
        try {    
            py.execfile(filename);
            // The script is added only after a run that threw nothing, so a failing script is not
            // reloaded.
            loadedScripts.add(filename);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }
    
    /**
     * Reload pyton scripts.
     */
    public void reloadScripts()
    {
        //executes scripts without handling exceptions
       for (int i = 0; i < loadedScripts.size(); i++) {
           // An exception here ends the loop, so later scripts are neither run nor echoed.
           py.execfile((String)(loadedScripts.get(i)));
           echo("reloading: "+loadedScripts.get(i));
       }
    }
    
    public static GameConsole getInstance()
    {
        return INSTANCE; //Class access singleton pattern 
    }
    
    public void paste(String s)
    {
        // Appends at the end whatever the cursor position, and leaves the cursor where it was.
        commandStr=new StringBuffer(commandStr.toString()+s);
    }
    
    /*
     * cursor movement, history and clipboard keys
     */
    public void edit(char c)
    {
        // c is compared with KeyEvent virtual key codes as well as with letters.
        if (c == KeyEvent.VK_LEFT) {
            if (cursorPosition > 0) cursorPosition--;
        } else if (c == KeyEvent.VK_RIGHT) {
            if (cursorPosition < commandStr.toString().length())
                cursorPosition++;
        } else if (c == KeyEvent.VK_UP) {
            commandStr = new StringBuffer(history.get());
            cursorPosition = commandStr.toString().length();
        } else if (c == KeyEvent.VK_DOWN) {
            commandStr = new StringBuffer(history.getReverse());
            cursorPosition = commandStr.toString().length();
        } else if (c == KeyEvent.VK_HOME) {
            cursorPosition = 0;
        } else if (c == KeyEvent.VK_END) {
            cursorPosition = commandStr.toString().length();

        } else if (c == 'r') {
            // A plain 'r' copies the whole command to the clipboard; ctrl is not checked for it.
            Tool.clip.toClipboard(commandStr.toString());
        } else if (c == KeyEvent.VK_INSERT || (controlPressed && c == 'V')) { //insert or ctrl + v
            paste(Tool.clip.fromClipboard());
        }
    }
    
    /*
     * add or clear char
     */
    public void editChar(char c)
    {        
        if (c == KeyEvent.VK_ENTER) {
            // Enter runs the line with a red suffix, so its echo is red; Tab below runs it with
            // exec's blue default.
            history.add(commandStr.toString());
            exec(commandStr.toString()+"red^");
        } else if (c == KeyEvent.VK_BACK_SPACE) {
            // Backspace removes the character left of the cursor; at position 0 it does nothing.
            if (cursorPosition > 0) {
                cursorPosition--;
                commandStr.deleteCharAt(cursorPosition);
            }
        } else       
        if (c == KeyEvent.VK_DELETE) {
             try {
                 commandStr.deleteCharAt(cursorPosition);
             } catch (IndexOutOfBoundsException x) {
                 //just do not delete anything
             }
        } else if (c == KeyEvent.VK_TAB) {
            history.add(commandStr.toString());
            exec(commandStr.toString());
        } else if (Character.isDefined(c)) {
            commandStr.insert(cursorPosition,c);
            cursorPosition++;
        }
        
    }
    

    
    /**
     * get command string from console buffer
     */
    @Override
    public String toString()
    {
        return commandStr.toString();     
    }
    
    public void exec(String s)
    {
        String message = s;
        String color = "blu";
        // A suffixed command such as "print 1red^" splits into message "print 1" and colour "red";
        // the last four characters are always taken as the code plus '^'.
        if (s.endsWith("^")) {
            message = s.substring(0,s.length()-4);
            color = s.substring(s.length()-4,s.length()-1);
            System.out.println("message: "+message+",color: "+color);
        }
        // If the Python code throws, the command is neither echoed nor cleared.
        py.exec(message);
        echo(message, color);
        cursorPosition = 0;
        commandStr.delete(0,commandStr.length());
    }

    
    /**
     * echoes message to console
     */
    public void echo(String s)
    {
        cmq.add(s);
    }
    
    /**
     * echoes console the message in different color
     */
    public void echo(String s, String color)
    {
        // Builds the same code-plus-'^' form that ConsoleMessageQueue.draw turns into a colour.
        s = s + color + '^';
        cmq.add(s);
    }
    
    
    /**
     * reads one line from the stream and adds it to console's message list
     */
    public void echo(InputStream stream)
    {
       StringBuffer response = new StringBuffer();
       
        try {
            BufferedInputStream buff;
            buff = new BufferedInputStream(stream);
            
            //read character by character
            int in = 0;
            char inChar;
            // Stops at the end of the stream or after the first newline, which stays in the text;
            // each byte becomes one char.
            do {
                in = buff.read();
                inChar = (char)in;
                if (in != -1) 
                    response.append(inChar);
            } while (((in != -1) & (inChar != '\n')));
            buff.close();
            echo(response.toString());
        } catch (IOException e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }
    
    public boolean isActive()
    {
        return bActive;
    }
    public void switchActive()
    {
        bActive = !bActive;
    }
    public void setActive(boolean b)
    {
        bActive = b;
    }
    
    /**
     * Draws console to buffer
     */
    public void draw(Graphics2D g, ViewWindow window)
    {
        if (isActive()) {
            // Sizes are fixed from the first window drawn while the console is active; a later
            // resize does not change them.
            if (!bReady) {
                bReady = true;
                fontHeight = Math.max(5,window.getHeight()/40);
                spacing = fontHeight/5;
                // The division happens first: a 700-pixel window gives 233 * 2 = 466 pixels of
                // console frame.
                ConsoleFrameHeight = window.getHeight()/3*2;
                ConsoleFrameWidth = window.getWidth();
                font = new Font("Dialog", Font.PLAIN, fontHeight);
            }
            g.setFont(font);
            //console backgound
            g.setColor(backgroundColor);
            g.fillRect(0, 0, ConsoleFrameWidth, ConsoleFrameHeight);
            //console`s input line
            g.setColor(Color.RED); 
            // A red strip fontHeight/3 high marks the input line under the frame, and the next
            // fill covers the right half of the window below it.
            g.fillRect(0, ConsoleFrameHeight, ConsoleFrameWidth, fontHeight/3);
            g.setColor(new Color(23, 200, 0, 200));
            g.fillRect((ConsoleFrameWidth/2), (ConsoleFrameHeight+fontHeight/3), (ConsoleFrameWidth/2), (window.getHeight()-(ConsoleFrameHeight+fontHeight/3)));

            //font color
            g.setColor(Color.white);
            StringBuffer commandStrFormated = new StringBuffer(commandStr.toString());
            try {
                // A cursor past the end of the text throws here; the trace is printed and the line
                // is drawn without the '|'.
                commandStrFormated.insert(cursorPosition,"|");
            } catch (Exception x) {
                x.printStackTrace();
            }    
            
            // cmq.draw sets its own font last, so the command line below is drawn in the queue's
            // bold font, in commandColor.
            cmq.draw(g, window, ConsoleFrameHeight);
            g.setColor(commandColor);
            g.drawString(commandStrFormated.toString(), 10, ConsoleFrameHeight-5);
        }
        
    }
    
    public void setInterpreter(Object interpreter)
    {
        // Any other object is ignored, and py keeps its previous value.
        if (interpreter instanceof PythonInterpreter) {
            py = (PythonInterpreter)interpreter;
            init();
        }
    }
    public PythonInterpreter getInterpreter()
    {
        return py;
    }
    
    private void init()
    {
        py.set("c",this);
        loadGameConsoleScripts();
        if (bStarting) {
            bStarting = false;
            py.exec("hello()");
        }
        // hello() and __init__() must already be defined in the interpreter, for example by
        // GameConsole.py, or exec throws.
        py.exec("__init__()");
    }
    
    private void loadGameConsoleScripts()
    {
        loadScript("GameConsole.py");
    }

    public void setControlPressed(boolean b) {
        controlPressed = b;
    }
}
