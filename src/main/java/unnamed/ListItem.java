package unnamed;

/** A remote path met while walking a folder: its size, its mode, and whether it is a folder. */
public class ListItem {
  final String path;
  final long size;
  final int mode;
  final boolean folder;

  public ListItem(String path, long size, long mode, boolean folder) {
    this.path = path;
    this.size = size;
    this.mode = (int) mode;
    this.folder = folder;
  }

  public String getPath() {
    return path;
  }

  public long getSize() {
    return size;
  }

  public int getMode() {
    return mode;
  }

  public boolean isFolder() {
    return folder;
  }

  public boolean isDirectory() {
    return folder;
  }
}
