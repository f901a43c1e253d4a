package unnamed;

import java.util.List;
import java.util.Vector;

/** A folder: of the folder tree, or a remote one with the files and folders listed in it. */
public class TreeFolderEntry extends TreeEntry {
  List<TreeFileEntry> files = new Vector<TreeFileEntry>();
  List<TreeFolderEntry> folders = new Vector<TreeFolderEntry>();

  public int getAttributes() {
    return getMode();
  }

  /** The remote files in this folder. */
  public List<TreeFileEntry> getFiles() {
    return files;
  }

  public void setFiles(List<TreeFileEntry> files) {
    this.files = files;
  }

  /** The remote folders in this folder. */
  public List<TreeFolderEntry> getFolders() {
    return folders;
  }

  public void setFolders(List<TreeFolderEntry> folders) {
    this.folders = folders;
  }

  /** Keeps the files sorted by name after one was added. */
  public void update() {
    files.sort((a, b) -> a.getName().compareTo(b.getName()));
  }
}
