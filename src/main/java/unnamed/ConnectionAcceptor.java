/*
 * Runs the accept loop of a ProxyServer: each accepted client socket is logged and handed to the
 * shared executor as a ConnectionTask, so setting up one connection does not hold up further
 * accepts.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

// 接收客户端socket连接
class ConnectionAcceptor implements Runnable {
	final ProxyServer server;
	/**
	 * Written to the debug log once for every accepted socket; built once when the class loads.
	 */
	private static final String acceptLogMessage;

	static {
		// 解密混淆过的字符串常量
		char[] chars = "".toCharArray();
		int i = 0;
		// Each character is XORed with 126 XOR a key picked by its index modulo 7.
		while (i < chars.length) {
			int key;
			switch (i % 7) {
			case 0:
				key = 50;
				break;
			case 1:
				key = 70;
				break;
			case 2:
				key = 119;
				break;
			case 3:
				key = 127;
				break;
			case 4:
				key = 112;
				break;
			case 5:
				key = 56;
				break;
			default:
				key = 15;
				break;
			}
			chars[i] = (char) (chars[i] ^ (126 ^ key));
			i++;
		}
		acceptLogMessage = new String(chars).intern();
	}

	ConnectionAcceptor(ProxyServer server) {
		this.server = server;
	}

	public void run() {
		// Ends only once the server socket is closed; an accept failure is printed and the loop
		// tries again.
		while (!server.serverSocket.isClosed()) {
			Socket socket;
			try {
				socket = server.serverSocket.accept();
				
				DebugLog.log(acceptLogMessage);
				
				AppContext.executor.execute(
						new ConnectionTask(this, socket));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
