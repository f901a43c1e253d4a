package unnamed;

import java.io.File;

/** What a file and a folder entry share: name, path, times, mode and owner. */
public abstract class TreeEntry {
  String name = "";
  String path;
  boolean selected;
  boolean link;
  long modified;
  int permissions;
  int owner;
  int group;
  int flags;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public String getFullPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setLink(boolean link) {
    this.link = link;
  }

  public long getModified() {
    return modified;
  }

  public void setModified(long modified) {
    this.modified = modified;
  }

  /** The mode: type and permission bits. */
  public int getPermissions() {
    return permissions;
  }

  public void setPermissions(int permissions) {
    this.permissions = permissions;
  }

  /** The permission bits alone. */
  public int getMode() {
    return permissions & 07777;
  }

  public void setMode(int mode) {
    permissions = permissions & ~07777 | mode;
  }

  public void setOwner(int owner) {
    this.owner = owner;
  }

  public void setGroup(int group) {
    this.group = group;
  }

  public void setFlags(int flags) {
    this.flags = flags;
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
