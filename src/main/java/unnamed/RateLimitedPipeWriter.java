/*
 * Copies an input stream into a PipedOutputStream in chunks of up to 64 KiB, flushing each chunk
 * so the pipe's reader sees it at once, and sleeping as needed to stay under bytesPerSecond; both
 * ends are closed when copying stops.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;

// 将输入流的数据按限速（字节/秒）写入管道输出流，结束或出错时关闭两端
class RateLimitedPipeWriter implements Runnable {
	final int bytesPerSecond;
	final InputStream source;
	final PipedOutputStream sink;

	RateLimitedPipeWriter(InputStream source, int limitBytesPerSecond,
			PipedOutputStream sink) {
		this.source = source;
		this.bytesPerSecond = limitBytesPerSecond;
		this.sink = sink;
	}

	public void run() {
		int[] state = ServerSettings.getState();
		final int maxBytes = 64 * 1024;
		long sleepTime = 0;
		try {
			byte[] buf = new byte[maxBytes];
			int len;
			while ((len = this.source.read(buf)) > 0) {
				// Uses long math: 65536 bytes at 16384 B/s gives 4000 ms, and if the write and
				// flush took 100 ms the thread then sleeps 3900 ms.
				sleepTime = this.bytesPerSecond > 0 ? 1000L * len / this.bytesPerSecond : 0;
				long now = System.currentTimeMillis();
				sink.write(buf, 0, len);
				sink.flush();
				if (bytesPerSecond > 0 && (now = System.currentTimeMillis() - now) < sleepTime)
					try {
						// An interrupt is printed and copying goes on with the next chunk.
						Thread.sleep(sleepTime - now);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				if (state == null) {
					break;
				}
			}
		} catch (IOException e) {
			// 读写出错时结束转发，两端在下面关闭
		} finally {
			// Closing the sink lets the pipe's reader see end of stream once it has drained the
			// buffered data.
			if (this.source != null)
				try {
					this.source.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			if (this.sink != null)
				try {
					this.sink.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
		}
	}
}
