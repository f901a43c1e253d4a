package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * A proxy: its address, SOCKS version, the proxy it is reached through (parent, or none) and the
 * hosts reached directly (items).
 */
public abstract class SocksProxy {
	final SocksProxy parent;
	InetAddress host;
	int port;
	int version;
	int mode;
	ItemList items = new ItemList();

	protected SocksProxy(SocksProxy parent, String host, int port) throws UnknownHostException {
		this(parent, InetAddress.getByName(host), port);
	}

	protected SocksProxy(SocksProxy parent, InetAddress host, int port) {
		this.parent = parent;
		this.host = host;
		this.port = port;
	}

	/**
	 * A socket to host:port: directly when the host is on the direct list, else through this
	 * proxy, which grants the connection with a reply to its request.
	 */
	public Socket connect(String host, int port) throws IOException {
		if (items.contains(host))
			return new Socket(host, port);
		Socket socket = parent == null ? new Socket(this.host, this.port)
				: parent.connect(this.host.getHostAddress(), this.port);
		try {
			OutputStream out = socket.getOutputStream();
			out.write(createRequest(1, host, port).toBytes());
			out.flush();
			SocksMessage reply = readReply(socket.getInputStream());
			if (!reply.isGranted())
				throw new ProtocolException("refused by " + this.host.getHostName() + ": " + reply.code);
			return socket;
		} catch (IOException e) {
			socket.close();
			throw e;
		}
	}

	/** A copy of the settings that shares the list of direct hosts. */
	protected abstract SocksProxy duplicate();

	/** The request for a command (1 connect, 2 bind) to host:port; none where the proxy has no such request. */
	protected SocksMessage createRequest(int mode, InetAddress host, int port) {
		return null;
	}

	protected SocksMessage createRequest(int mode, String host, int port) throws UnknownHostException {
		return null;
	}

	/** The proxy's reply, read from in. */
	protected SocksMessage readReply(InputStream in) throws ProtocolException, IOException {
		return null;
	}
}
