package unnamed;

/** A project or document entry, as a tab shows it. */
public class DocumentItem {
  long updatedAt;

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
}
