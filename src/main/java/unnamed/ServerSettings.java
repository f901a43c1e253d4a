package unnamed;

import java.io.Serializable;
import java.net.ServerSocket;

public class ServerSettings implements Serializable {

	private static final long serialVersionUID = -1546325943977156647L;
	public int localPort; // the local port to bind
	public int remotePort; // the destination port
	public String host; // the destination host
	public String password;
	boolean running = false;
	ServerSocket serverSocket;

	static {
		if (getState() == null)
			setState(new int[4]);
	}

	/**
	 * Forwards localPort on this machine's loopback to host:remotePort, for target, at most at
	 * speedLimit bytes per second (0: no limit).
	 */
	public ProxyServer start(DocumentItem target, int speedLimit) {
		ProxyServer server = new ProxyServer(localPort, "localhost", 0, host, remotePort, target, speedLimit);
		serverSocket = server.serverSocket;
		running = serverSocket != null;
		return server;
	}

	public int getLocalPort() {
		return localPort;
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	private static int[] state;

	public static void setState(int[] state) {
		ServerSettings.state = state;
	}

	public static int[] getState() {
		return state;
	}
}
