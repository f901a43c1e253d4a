/*
 * Sends archive entries over a paired input and output stream by handing one entry, or a map of
 * entries, to a writer object, then flushing the output so nothing written stays buffered.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class ArchiveStreamer {
    private InputStream input;
    private OutputStream output;
    boolean open = true;
    /** The receiver has said it is ready. */
    boolean started;

    public ArchiveStreamer(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public void writeEntry(ArchiveEntry entry) throws IOException {
        new EntryWriter(this, entry, input, output).write();
        output.flush();
    }

    public void writeEntries(Map<String, ArchiveEntry> entries) throws IOException {
        new BatchEntryWriter(this, entries, input, output).write();
        output.flush();
    }

    /**
     * Only clears the flag; neither stream is closed here.
     */
    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }
}
