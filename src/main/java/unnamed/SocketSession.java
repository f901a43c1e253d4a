package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** A connection opened by RelayClient: its socket and the streams to read and write it through. */
public class SocketSession {
	final Socket socket;
	final InputStream in;
	final OutputStream out;

	SocketSession(Socket socket, InputStream in, OutputStream out) {
		this.socket = socket;
		this.in = in;
		this.out = out;
	}

	public InputStream getInputStream() {
		return in;
	}

	public OutputStream getOutputStream() {
		return out;
	}
}
