/*
 * Keeps entered commands in order, with a position for stepping back and forward that add parks
 * past the newest entry.
 */
package pl.weldalia.adb.console;

import java.util.LinkedList;

class History {
    private int historyPosition = 0;
    private LinkedList history = new LinkedList();
    
    public void add(String s)
    {
        history.add(s);
        historyPosition = history.size();
    }
    
    /**
     * With entries a, b after add, get gives b, then a, then a again; empty history gives "".
     */
    public String get()
    {
        if (historyPosition > 0)
        { 
            historyPosition--;
            return (String)history.get(historyPosition);
        } else {
            if (history.isEmpty()) {
                return "";
            } else { 
                return (String)history.get(historyPosition);
            }
        }
    }
    
    /**
     * Steps forward and returns the entry before the new position, or "" once past the newest.
     */
    public String getReverse()
    {
        if (historyPosition < history.size()) {
            historyPosition++;
            return (String)history.get(historyPosition-1);
        } else {
            return "";
        }
    }
}
