/*
 * Extends a piped input stream so that its circular byte buffer can be replaced at run time.
 * Growth moves the unread bytes into a larger array and keeps the read and write indices valid,
 * and shrinking swaps a wholly free array for a smaller one. Both methods hold this object's
 * monitor, which the library's receive and read also synchronize on.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

class ResizablePipeInputStream extends PipedInputStream {

    /**
     * With the no-argument, size-only and source-only constructors, maxSize equals the starting
     * length, so ensureCapacity cannot grow the buffer. The (size, max) constructor raises that
     * cap.
     */
    private int minSize = 1024;
    private int maxSize = minSize;

    ResizablePipeInputStream() throws IOException {
        super();
    }

    ResizablePipeInputStream(int size) throws IOException {
        super();
        this.buffer = new byte[size];
        this.minSize = size;
        this.maxSize = minSize;
    }

    ResizablePipeInputStream(int size, int max) throws IOException {
        this(size);
        this.maxSize = max;
    }

    ResizablePipeInputStream(PipedOutputStream src) throws IOException {
        super(src);
    }

    ResizablePipeInputStream(PipedOutputStream src, int size) throws IOException {
        super(src);
        this.buffer = new byte[size];
        this.minSize = size;
    }

    /**
     * Acts only when nothing is unread. The indices are reset, and a filler byte is written at
     * slot 0 and consumed by read(), which throws IOException if the pipe is not connected.
     */
    public synchronized void clear() throws java.io.IOException {
        if (this.available() == 0) {
            in = 0;
            out = 0;
            buffer[in++] = 0;
            this.read();
        }
    }

    /**
     * Free slots in the array, whether the data wraps around its end or not. Example: length 8, in 2,
     * out 5 gives 3; in 5, out 2 gives 5.
     */
    private int bufferedCount() {
        boolean flag = RuntimeFlags.countFlag();
        int count = 0;
        if (out < in) {
            count = buffer.length - in + out;
            if (flag) {
                return count;
            }
        }
        if (in < out) {
            if (in == -1) {
                count = buffer.length;
                if (flag) {
                    return count;
                }
            }
            count = out - in;
        }
        return count;
    }

    /**
     * Grows the buffer when fewer than used slots are free. For example, length 1024 with 1000
     * stored and used 100 leaves 24 free, so newSize doubles to 2048 and 1048 slots become free.
     * If capping at maxSize still leaves too little room, nothing changes.
     */
    synchronized void ensureCapacity(int used) throws IOException {
        boolean flag = RuntimeFlags.resizeFlag();
        int neededSize;
        int count = bufferedCount();
        if (count < used) {
            // Holds the number of stored bytes: the length minus the free slots.
            neededSize = buffer.length - count;
            int newSize = buffer.length;
            while ((newSize - neededSize) < used) {
                newSize = newSize * 2;
                if (flag) {
                    break;
                }
            }
            if (newSize > maxSize) {
                newSize = maxSize;
            }
            if (newSize - neededSize < used) {
                return;
            }
            byte[] newBuffer = new byte[newSize];
            copy:
            {
                // The data runs in one piece from out up to in, so copying each byte to the same
                // index keeps both indices valid.
                if (out < in) {
                    System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                    if (!flag) {
                        break copy;
                    }
                }
                if (in < out) {
                    // an empty pipe has nothing to move into the new buffer
                    if (in == -1) {
                        break copy;
                    }
                    // For example, growing from 8 to 16 with in 2 and out 5 keeps slots 0-1 at the
                    // front and moves slots 5-7 to 13-15. That sets out to 13 and widens the free
                    // gap between in and out.
                    System.arraycopy(buffer, 0, newBuffer, 0, in);
                    System.arraycopy(buffer, out, newBuffer, newBuffer.length - (buffer.length - out), buffer.length - out);
                    out = newBuffer.length - (buffer.length - out);
                    if (!flag) {
                        break copy;
                    }
                }
                // A full buffer is copied from out on, wrapping at its end, to the start of the
                // new array, and in moves to the first free slot past the old data.
                if (in == out) {
                    System.arraycopy(buffer, out, newBuffer, 0, buffer.length - out);
                    System.arraycopy(buffer, 0, newBuffer, buffer.length - out, out);
                    in = buffer.length;
                    out = 0;
                }
            }
            buffer = newBuffer;
            if (!flag) {
                return;
            }
        }
        // A wholly free buffer above minSize is replaced by one half its length, but never below
        // minSize. For example, 4096 with minSize 1024 becomes 2048.
        if (buffer.length == count && count > minSize) {
            neededSize = count / 2;
            if (neededSize < minSize) {
                neededSize = minSize;
            }
            buffer = new byte[neededSize];
        }
    }
}
