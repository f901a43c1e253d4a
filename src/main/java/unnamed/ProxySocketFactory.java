package unnamed;

import java.io.IOException;
import java.net.Socket;

import org.integrity.ChainedCheckedException;

/** Opens sockets to a remote host through a SOCKS4 proxy; holds the chains that gate Base64. */
public class ProxySocketFactory {
  private static ChainedCheckedException[] chains;

  /** Null until set, so that Base64 encodes every byte. */
  public static ChainedCheckedException[] chains() {
    return chains;
  }

  public static void setChains(ChainedCheckedException[] chains) {
    ProxySocketFactory.chains = chains;
  }

  /** A socket to host:port through the SOCKS4 proxy at proxyHost:proxyPort, asking as user. */
  public static Socket createSocket(String host, int port, String proxyHost, int proxyPort, String user,
      String password) throws IOException {
    return new Socks4Proxy(proxyHost, proxyPort, user == null ? "" : user).connect(host, port);
  }
}
