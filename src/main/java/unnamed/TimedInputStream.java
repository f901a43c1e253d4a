package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that logs single reads which take longer than 600 ms
 * and can be cancelled
 *
 */
public class TimedInputStream extends FilterInputStream {
    /**
     * Our simple ctor
     *
     * @param source The stream to enclose
     */
    public TimedInputStream(InputStream source) {
        super(source);
    }

    long readTime = 0;
    int readCount = 0;
    /**
     * Reads a single byte, logging the duration if the read was slow
     *
     * @param timeOut Not used
     * @return the byte read, or 24 once cancelled
     * @throws IOException if the underlying read fails
     */
    public int readTimed(long timeOut) throws IOException {
        if(cancelled) return 24;
        // start measuring how long the read takes for logging purposes
        long startTime = System.currentTimeMillis();
        int retCode = read();
        long stopTime = System.currentTimeMillis();
        if(stopTime - startTime > 600) {
            DebugLog.log(tag + (stopTime - startTime));
        }
        return retCode;
    }

    public void cancel() {cancelled = true;}

    private boolean cancelled = false;
    private static final String tag;
    static {
        tag = "".intern();
    }

}
