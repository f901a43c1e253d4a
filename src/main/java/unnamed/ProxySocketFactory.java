package unnamed;

import java.io.IOException;
import java.net.Socket;

/** Opens sockets to a remote host through a SOCKS4 proxy. */
public class ProxySocketFactory {
	/** A socket to host:port through the SOCKS4 proxy at proxyHost:proxyPort, asking as user. */
	public static Socket createSocket(String host, int port, String proxyHost, int proxyPort, String user,
			String password) throws IOException {
		return new ClientConnection(proxyHost, proxyPort, user == null ? "" : user).connect(host, port);
	}
}
