/*
 * Joins one accepted client socket to a remote host and moves bytes both ways. connect fills the
 * four stream fields from a relay session, or from a SOCKS4 or SOCKS5 socket chosen by the
 * target's proxy options. It then starts ClientToRemotePump and RemoteToClientPump on the shared
 * executor. Both pumps use these fields, and each calls close when its direction ends, which shuts
 * all four streams and so also ends the other direction.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import sockslib.client.Socks5;
import sockslib.client.SocksSocket;

// 管理一对客户端与远程主机之间的通信管道（按限速转发数据）
public class ProxyConnection {
	/**
	 * Set by connect; any still null are skipped by close.
	 */
	InputStream clientIn = null, remoteIn = null;
	OutputStream clientOut = null, remoteOut = null;
	String bindHost;
	int bindPort;
	String remoteHost;
	int remotePort;
	/**
	 * Lets only the first close call, from either pump or a failed connect, close the streams.
	 */
	boolean closed = false;

	DocumentItem target;
	/**
	 * Bytes per second for each direction; 0 or less means no pause between chunks.
	 */
	int speedLimit;

	ProxyConnection(String bindHost, int bindPort, String remoteHost,
			int remotePort, DocumentItem target, int speedLimit) {
		this.speedLimit = speedLimit;
		this.bindHost = bindHost;
		this.bindPort = bindPort;
		this.remoteHost = remoteHost;
		this.remotePort = remotePort;
		this.target = target;
	}

	// 由客户端连接socket建立到远程主机的通道
	void connect(Socket clientSocket) {
		// Read once here; when it is non-null, each break below leaves the setup block as soon as
		// the remote streams are set.
		int[] state = ServerSettings.getState();
		try {
			clientIn = clientSocket.getInputStream();
			clientOut = clientSocket.getOutputStream();

			setup: {
				// Without a target the remote side is a relay session to remoteHost:remotePort at
				// the same speed limit.
				if (target == null) {
					SocketSession se = RelayClient.connect(remoteHost, remotePort,
							speedLimit, null);
					remoteIn = se.getInputStream();
					remoteOut = se.getOutputStream();
					if (state != null)
						break setup;
				}
				// Looks up proxy options by the target's proxy id; a null result leads to the
				// relay branch below.
				Options po = AppContext.getInstance().getConfig().getProxyOptions(target.getProxyId());
				if (po != null) {
					Socket remote = null;
					if (po.getSocksVersion() == Options.SOCKS5) {
						Socks5 sp = null;
						// Credentials are sent only when both user and password are non-blank;
						// otherwise the SOCKS5 proxy is contacted without them.
						if (!Utils.isBlank(po.getUser())
								&& !Utils.isBlank(po.getPassword()))
							sp = new Socks5(new InetSocketAddress(
									po.getHost(), po.getPort()),
									po.getUser(), po.getPassword());
						else
							sp = new Socks5(new InetSocketAddress(po.getHost(),
									po.getPort()));

						remote = new SocksSocket(sp, new InetSocketAddress(
								remoteHost, remotePort));
					} else if (po.getSocksVersion() == Options.SOCKS4)
						remote = ProxySocketFactory.createSocket(remoteHost,
								remotePort, po.getHost(), po.getPort(), po.getUser(),
								po.getPassword());

					remoteIn = new DataInputStream(remote.getInputStream());
					remoteOut = new DataOutputStream(remote.getOutputStream());
					if (state != null)
						break setup;
				}
				// Reached only when no break was taken; a relay session then replaces any streams
				// set above.
				if (target.useRelay() || po == null) {
					SocketSession se = RelayClient.connect(remoteHost,
							remotePort, speedLimit, null);
					remoteIn = se.getInputStream();
					remoteOut = se.getOutputStream();
				}
			}
			// Both pumps start only after the remote streams are set, because they read from them
			// right away.
			AppContext.executor.execute(new ClientToRemotePump(this));
			AppContext.executor.execute(new RemoteToClientPump(this));
		} catch (Exception ex) {
			ex.printStackTrace();
			close();
		}
	}

	void close() {
		if (closed)
			return;
		closed = true;
		if (clientIn != null)
			try {
				clientIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		if (clientOut != null)
			try {
				clientOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		if (remoteIn != null)
			try {
				remoteIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		if (remoteOut != null)
			try {
				remoteOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
}
