/*
 * Copies bytes from the client's input to the remote output of a shared ProxyConnection, in reads
 * of up to 64 KiB, pausing after each write to keep to speedLimit, and closes the whole connection
 * when copying stops.
 */
package unnamed;

import java.io.IOException;

// 线程：将客户端输入流的数据按限速转发到远程主机的输出流
class ClientToRemotePump implements Runnable {
	final ProxyConnection connection;

	ClientToRemotePump(ProxyConnection connection) {
		this.connection = connection;
	}

	public void run() {
		int[] state = ServerSettings.getState();
		final int maxBytes = 64 * 1024;
		int sleepTime = 0;
		try {
			byte[] buf = new byte[maxBytes];
			int len;
			while ((len = connection.clientIn.read(buf)) > 0) {
				// Time one chunk may take at the limit: 65536 bytes at 32768 B/s gives 2000 ms.
				// Only the write is timed, so time spent blocked in read is not counted.
				sleepTime = connection.speedLimit > 0 ? 1000 * len / connection.speedLimit : 0;
				long now = System.currentTimeMillis();
				connection.remoteOut.write(buf, 0, len);
				if(connection.speedLimit > 0 && (now = System.currentTimeMillis() - now) < sleepTime)
					try {
						Thread.sleep(sleepTime - now);
					} catch (InterruptedException ie) {
						// An interrupt is printed and forwarding goes on with the next chunk.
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
