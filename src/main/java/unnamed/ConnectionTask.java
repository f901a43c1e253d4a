/*
 * Executor job that passes one accepted client socket to its acceptor's ProxyServer, which opens
 * the remote side.
 */
package unnamed;

import java.net.Socket;

// 为接收到的客户端连接建立到远程主机的通道
class ConnectionTask implements Runnable {
	final ConnectionAcceptor acceptor;
	final Socket socket;

	ConnectionTask(ConnectionAcceptor acceptor, Socket socket) {
		this.acceptor = acceptor;
		this.socket = socket;
	}

	public void run() {
		acceptor.server.handleConnection(socket);
	}
}
