package unnamed;

import java.util.List;
import java.util.Vector;

/** A folder: of the folder tree, or a remote one with the files and folders listed in it (the names of FileEntry and DirectoryEntry are swapped). */
public class FileEntry extends TreeEntry {
  List<DirectoryEntry> files = new Vector<DirectoryEntry>();
  List<FileEntry> folders = new Vector<FileEntry>();

  public int getAttributes() {
    return getMode();
  }

  /** The remote files in this folder. */
  public List<DirectoryEntry> getFiles() {
    return files;
  }

  public void setDirectories(List<DirectoryEntry> files) {
    this.files = files;
  }

  /** The remote folders in this folder. */
  public List<FileEntry> getFolders() {
    return folders;
  }

  public void setFiles(List<FileEntry> folders) {
    this.folders = folders;
  }

  /** Keeps the files sorted by name after one was added. */
  public void update() {
    files.sort((a, b) -> a.getName().compareTo(b.getName()));
  }
}
