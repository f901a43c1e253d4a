/*
 * Listens on a local port and, for each client that connects, opens a ProxyConnection to the
 * configured remote host with the same target and speed limit. The constructor binds the socket
 * and starts a ConnectionAcceptor on the shared executor; the acceptor then reaches
 * handleConnection through a ConnectionTask.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

// 客户端服务端代理管理的服务类
public class ProxyServer {
	int listenPort; // the local port to bind
	String bindHost; // the local address to bind
	int bindPort;
	String remoteHost; // the destination host
	int remotePort; // the destination port
	DocumentItem target;
	int speedLimit;
	ServerSocket serverSocket;
	Object lock = new Object();

	ProxyServer(int listenPort, String bindHost, int bindPort,
			String remoteHost, int remotePort, DocumentItem target,
			int speedLimit) {
		this.bindHost = bindHost;
		this.bindPort = bindPort;
		this.remoteHost = remoteHost;
		this.remotePort = remotePort;
		this.listenPort = listenPort;
		this.target = target;
		this.speedLimit = speedLimit;
		try {
			// Uses a backlog of 50; a null bindHost binds every local address. If binding fails,
			// serverSocket stays null and no acceptor is started.
			this.serverSocket = new ServerSocket(listenPort, 50, bindHost == null ? null : java.net.InetAddress.getByName(bindHost));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		AppContext.executor.execute(
				new ConnectionAcceptor(this));
		synchronized (this.lock) {
			// Wakes any thread waiting on lock once the acceptor has been queued.
			lock.notifyAll();
		}
	}

	// 客户端连接时建立到远程主机的通道
	void handleConnection(Socket clientSocket) {
		// Runs on an executor thread, so a slow connect to the remote host delays only this
		// client.
		new ProxyConnection(bindHost, bindPort, remoteHost, remotePort, target,
				speedLimit).connect(clientSocket);
	}

	/**
	 * Returns the port as passed in; with 0 the system-chosen port is available only from
	 * serverSocket.
	 */
	public int getListenPort() {
		return listenPort;
	}

	public void setListenPort(int listenPort) {
		this.listenPort = listenPort;
	}

}
