package pl.weldalia.adb.util;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Text to and from the system clipboard.
 */
public class JavaClipboard {

    private Clipboard getClipboard() {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
    }

    public void toClipboard(String s) {
        StringSelection selection = new StringSelection(s);
        getClipboard().setContents(selection, selection);
    }

    /**
     * Returns the clipboard's text, or an empty string when it holds none.
     */
    public String fromClipboard() {
        try {
            return (String) getClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception x) {
            return "";
        }
    }
}
