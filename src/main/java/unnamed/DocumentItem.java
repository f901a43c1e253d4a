package unnamed;

import java.io.File;

/** A project or document entry, as a tab shows it; the store keeps it in the file at path. */
public class DocumentItem extends LibraryNode {
  long updatedAt;
  /** The SSH account a remote file browser tab works on. */
  String host;
  int port = 22;
  String user;
  String password;
  /** The file the item is read from, if it has one. */
  java.io.File file;

  /** Changed since it was last refreshed. */
  boolean changed;

  public DocumentItem() {
  }

  /** An item a side panel knows by the name. */
  public DocumentItem(String name) {
    this.name = name;
  }

  public void setChanged(boolean changed) {
    this.changed = changed;
  }

  /** Takes the item as it stands now: no longer changed, in use now. */
  public void refresh() {
    changed = false;
    activate();
  }

  /** Marks the item as the one in use now. */
  public void activate() {
    updatedAt = System.currentTimeMillis();
  }

  /** The id of the SOCKS proxy its connections go through, or null to connect directly. */
  String proxyId;

  public String getProxyId() {
    return proxyId;
  }

  /** Whether its connections go through the relay when it has no proxy. */
  public boolean useRelay() {
    return proxyId == null;
  }

  /** The kinds of items the folder tree opens: a document, or a folder. */
  public static final int KIND_DOCUMENT = 0, KIND_FOLDER = 1;

  static int lastId;
  int id = ++lastId;

  public int getId() {
    return id;
  }

  /** Sets the path of the file that holds the item. */
  public void setFilePath(String filePath) {
    path = filePath;
  }

  /** The name in its snapshot, else its file's base name. */
  @Override
  public String getName() {
    return name != null ? name : Utils.getBaseName(new File(path).getName());
  }

  public String getFilePath() {
    return path;
  }

  public String getDirectory() {
    return new File(path).getAbsoluteFile().getParent();
  }

  public void setFolderName(String folder) {
    parentName = folder;
  }

  public long getCreatedAt() {
    return timestamp;
  }

  public long getUpdatedAt() {
    return modifiedAt;
  }

  public void setLastOpened(long time) {
    lastOpened = time;
  }

  /** What the dispatcher's index keys of this item start with: its host. */
  public String getPrefix() {
    return host;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public String getUser() {
    return user;
  }

  public String getPassword() {
    return password;
  }

  /** A short prefix for local copies of this item's files. */
  public String getShortName() {
    return host + "_";
  }

  @Override
  public String toString() {
    return getName();
  }
}
