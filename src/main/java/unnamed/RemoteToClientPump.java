/*
 * Copies remote input to the client's output in chunks of up to 64 KiB, the reverse of
 * ClientToRemotePump, pausing to keep to speedLimit, and closes the whole ProxyConnection when the
 * remote stream ends or fails.
 */
package unnamed;

import java.io.IOException;

// 线程：将远程主机输入流的数据按限速转发到客户端的输出流
class RemoteToClientPump implements Runnable {
	final ProxyConnection connection;

	RemoteToClientPump(ProxyConnection connection) {
		this.connection = connection;
	}

	public void run() {
		int[] state = ServerSettings.getState();
		byte[] buf = new byte[64 * 1024];
		int len;
		int sleepTime = 0;
		try {
			while ((len = connection.remoteIn.read(buf)) > 0) {
				// At 1000 B/s a 500-byte chunk is allowed 500 ms. A read returning 0 or end of
				// stream ends the loop.
				sleepTime = connection.speedLimit > 0 ? 1000 * len / connection.speedLimit : 0;
				long now = System.currentTimeMillis();
				connection.clientOut.write(buf, 0, len);
				if(connection.speedLimit > 0 && (now = System.currentTimeMillis() - now) < sleepTime)
					try {
						Thread.sleep(sleepTime - now);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				if (state == null) {
					break;
				}
			}
		} catch (IOException e) {
			// 读写出错时结束转发，连接在下面关闭
		} finally {
			connection.close();
		}
	}
}
