package unnamed;

/** A project or document entry, as a tab shows it. */
public class DocumentItem {
  long updatedAt;
  /** The SSH account a remote file browser tab works on. */
  String host;
  int port = 22;
  String user;
  String password;

  /** Marks the item as the one in use now. */
  public void activate() {
    updatedAt = System.currentTimeMillis();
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
}
