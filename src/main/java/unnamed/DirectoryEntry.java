package unnamed;

import java.io.File;

/** A file: of the folder tree, or a remote one (the names of FileEntry and DirectoryEntry are swapped). */
public class DirectoryEntry {
  String name = "";
  String path;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  /** The local file at this path. */
  public File getFile() {
    return new File(path);
  }

  @Override
  public String toString() {
    return name;
  }
}
