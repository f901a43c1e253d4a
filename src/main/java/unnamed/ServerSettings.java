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
