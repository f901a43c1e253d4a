package unnamed;

/** A file: of the folder tree, or a remote one. */
public class TreeFileEntry extends TreeEntry {
  long size;

  public long getSize() {
    return size;
  }

  public long getFileSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }
}
