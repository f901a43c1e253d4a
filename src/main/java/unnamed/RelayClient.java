package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

/** Opens connections to remote hosts; what is read from one arrives at most at its speed limit. */
public class RelayClient {
	/**
	 * Connects to host:port, through via when it is given, else directly. With a speed limit in
	 * bytes per second, the socket's input is piped through a RateLimitedPipeWriter.
	 */
	public static SocketSession connect(String host, int port, int speedLimit, Proxy via) throws IOException {
		Socket socket = new Socket(via == null ? Proxy.NO_PROXY : via);
		socket.connect(new InetSocketAddress(host, port));
		Object[] streams = new SocketStreamOpener().open(0, socket);
		InputStream in = (InputStream) streams[0];
		if (speedLimit > 0) {
			PipedOutputStream sink = new PipedOutputStream();
			InputStream pipe = new ResizablePipeInputStream(sink, 64 * 1024);
			AppContext.executor.execute(new RateLimitedPipeWriter(in, speedLimit, sink));
			in = pipe;
		}
		return new SocketSession(socket, in, (OutputStream) streams[1]);
	}
}
