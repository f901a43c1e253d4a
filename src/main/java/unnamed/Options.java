package unnamed;

/**
 * A set of options under an id, enabled or not; for a proxy, its SOCKS version, host, port, user
 * and password.
 */
public class Options {
  /** The kind of a SOCKS5 proxy. */
  public static final int SOCKS5 = 5;
  /** The kind of a SOCKS4 proxy. */
  public static final int SOCKS4 = 4;

  final String id;
  boolean enabled;
  int socksVersion;
  String host;
  int port;
  String user;
  String password;

  public Options(String id) {
    this.id = id;
  }

  public Options(String id, int socksVersion, String host, int port, String user, String password) {
    this(id);
    this.socksVersion = socksVersion;
    this.host = host;
    this.port = port;
    this.user = user;
    this.password = password;
  }

  public String getId() {
    return id;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getSocksVersion() {
    return socksVersion;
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
}
