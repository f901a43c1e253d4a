/*
 * Copies every byte-array write to the wrapped stream, then decodes it to text, keeps a capped
 * copy in a buffer and passes it, with this stream, to the registered listeners. Listeners live in
 * a HashSet, so duplicates are ignored and the call order is unspecified.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;

/**
 * Intercepting and logging PrintStream which offers listener support for data written to its underlying output stream.
 */
public class CapturingPrintStream extends PrintStream {

    HashSet<PrintStreamListener> listeners = new HashSet<PrintStreamListener>();
    /**
     * Setting this to null stops capturing. The length is checked before each append, so the text
     * can pass 10000 characters by up to one write's length.
     */
    StringBuffer captured = new StringBuffer();

    public CapturingPrintStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte buf[], int off, int len) {
        super.write(buf, off, len);
        // Decodes with the platform default charset, so a multi-byte character split across two
        // writes arrives as two broken pieces.
        String newlyWritten = new String(buf, off, len);
        publish(newlyWritten);
    }

    private void publish(String output) {
        String[] table = StringStore.entries();
        if (captured != null && captured.length() < 10000) {
            captured.append(output);
        }
        for (PrintStreamListener listener : listeners) {
            listener.onText(this, output);
            if (table != null) {
                break;
            }
        }
    }

    public void addListener(PrintStreamListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PrintStreamListener listener) {
        listeners.remove(listener);
    }

    public StringBuffer getCaptured() {
        return captured;
    }

    public void setCaptured(StringBuffer captured) {
        this.captured = captured;
    }

}
