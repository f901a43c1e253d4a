/*
 * Mirrors each byte-array write to the wrapped stream, then decodes it to text, keeps a capped
 * copy in a buffer and passes it to the registered sinks. Sinks receive only the text, not the
 * stream that produced it.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Intercepting and logging PrintStream which offers listener support for data written to its underlying output stream.
 */
public class ObservablePrintStream extends PrintStream {

    HashSet<TextSink> listeners = new HashSet<TextSink>();
    /**
     * Null disables capturing. Because the check runs before each append, the text can grow past
     * 10000 characters by one write's length.
     */
    StringBuffer captured = new StringBuffer();

    public ObservablePrintStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte buf[], int off, int len) {
        super.write(buf, off, len);
        // Uses the platform default charset, so a multi-byte character split across writes decodes
        // as broken fragments.
        String newlyWritten = new String(buf, off, len);
        publish(newlyWritten);
    }

    private void publish(String output) {
        String[] table = StringPool.entries();
        if (captured != null && captured.length() < 10000) {
            captured.append(output);
        }
        // HashSet iteration follows no fixed order, so sinks are called in an unspecified
        // sequence.
        Iterator<TextSink> iterator = listeners.iterator();
        // with a table present the first listener is taken without checking hasNext()
        if (table != null) {
            iterator.next().onText(output);
        }
        while (iterator.hasNext()) {
            iterator.next().onText(output);
        }
    }

    public void addListener(TextSink listener) {
        listeners.add(listener);
    }

    public void removeListener(TextSink listener) {
        listeners.remove(listener);
    }

    public StringBuffer getCaptured() {
        return captured;
    }

    public void setCaptured(StringBuffer captured) {
        this.captured = captured;
    }

}
