/*
 * A named entry that may be a directory, with streams to read, overwrite or append its contents,
 * its size, whether it exists, and a lookup of a child by name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ArchiveEntry {

    public String getName();

    public InputStream openInputStream() throws IOException;

    public OutputStream openOutputStream() throws IOException;

    public OutputStream openAppendingOutputStream(boolean append) throws IOException;

    public ArchiveEntry getChild(String name);

    public long getSize();

    public boolean isDirectory();

    public boolean exists();

    public String toString();
}
