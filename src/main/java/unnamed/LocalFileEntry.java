/*
 * Backs an archive entry with a local file or directory, forwarding name, size, existence and
 * stream calls to java.io.File. Child lookup resolves names inside a directory, rejects any name
 * whose canonical path leads outside it, and creates the child file as a side effect.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalFileEntry implements ArchiveEntry {
    File file;

    public LocalFileEntry(File file) {
        this.file = file;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return new FileOutputStream(file);
    }

    @Override
    public OutputStream openAppendingOutputStream(boolean append) throws IOException {
        return new FileOutputStream(file, append);
    }

    @Override
    public ArchiveEntry getChild(String name) {
        // A name equal to this file's own name returns this entry instead of a child, for files
        // and directories alike.
        if (name.equals(file.getName())) {
            return this;
        } else if (file.isDirectory()) {
            // creates the child file inside this directory if it does not exist yet
            File f = new File(file.getAbsolutePath() + File.separator + name);
            if (!isWithinDirectory(f)) {
                return null;
            }
            try {
                // An existing file is left untouched; an IOException is only printed, and an entry
                // is still returned.
                f.createNewFile();
            } catch (IOException e) {
                System.out.println("" + e.getMessage());
            }
            return new LocalFileEntry(f);
        }
        return null;
    }

    private boolean isWithinDirectory(File child) {
        try {
            String base = file.getCanonicalPath();
            String path = child.getCanonicalPath();
            // The trailing separator keeps a sibling from matching, e.g. base /data/a gives prefix
            // /data/a/, so /data/a2 is rejected.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public long getSize() {
        return file.length();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }
}
