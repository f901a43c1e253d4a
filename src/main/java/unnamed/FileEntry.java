package unnamed;

import java.io.File;
import java.util.List;
import java.util.Vector;

/** A folder: of the folder tree, or a remote one with the files and folders listed in it (the names of FileEntry and DirectoryEntry are swapped). */
public class FileEntry {
  String name = "";
  String path;
  boolean selected;
  boolean link;
  long modified;
  int permissions;
  int owner;
  int group;
  int flags;
  List<DirectoryEntry> files = new Vector<DirectoryEntry>();
  List<FileEntry> folders = new Vector<FileEntry>();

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

  public int getAttributes() {
    return getMode();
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

  /** The local file at this path. */
  public File getFile() {
    return new File(path);
  }

  @Override
  public String toString() {
    return name;
  }
}
