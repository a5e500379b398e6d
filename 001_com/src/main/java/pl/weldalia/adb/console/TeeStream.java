/*
 * Copies output to two streams. The superclass writes to first with autoflush on. Each write,
 * flush and close override then repeats the same call on second.
 */
package pl.weldalia.adb.console;

import java.io.PrintStream;

/**
 * A PrintStream that writes everything to two streams.
 */
public class TeeStream extends PrintStream {

    private PrintStream second;

    public TeeStream(PrintStream first, PrintStream second) {
        super(first, true);
        this.second = second;
    }

    public void write(int b) {
        super.write(b);
        second.write(b);
    }

    public void write(byte[] buf, int off, int len) {
        super.write(buf, off, len);
        second.write(buf, off, len);
    }

    public void flush() {
        super.flush();
        second.flush();
    }

    public void close() {
        super.close();
        second.close();
    }
}
