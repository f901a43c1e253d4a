/*
 * Builds a SOCKS4 request for toBytes to encode, or parses the proxy's fixed eight-byte reply.
 * Either way it keeps the code, port and address in the fields it shares with SocksMessage.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;

/** A SOCKS4 message: a request (command, address, port, user id) or the proxy's 8-byte reply. */
public class Socks4Message extends SocksMessage {
	InetAddress host;
	int port;
	String user;

	Socks4Message(int command, InetAddress host, int port, String user) {
		this.code = command;
		this.host = host;
		this.port = port;
		this.user = user;
	}

	/** Reads a reply from in. */
	Socks4Message(InputStream in, boolean reply) throws ProtocolException, IOException {
		byte[] bytes = new byte[8];
		new DataInputStream(in).readFully(bytes);
		// A reply starts with version byte 0, unlike the request's 4.
		if (bytes[0] != 0)
			throw new ProtocolException("not a SOCKS4 reply: version " + bytes[0]);
		// Masking reads the byte as unsigned, so codes above 127 stay positive.
		code = bytes[1] & 0xff;
		port = BigEndian.readUnsignedShort(bytes, 2);
		host = InetAddress.getByAddress(java.util.Arrays.copyOfRange(bytes, 4, 8));
	}

	@Override
	byte[] toBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(4);
		out.write(code);
		// The high byte of the port goes first; write keeps only the low eight bits, so 1080
		// (0x0438) goes out as 0x04, 0x38.
		out.write(port >> 8);
		out.write(port);
		out.writeBytes(host.getAddress());
		out.writeBytes(user.getBytes(StandardCharsets.ISO_8859_1));
		out.write(0);
		return out.toByteArray();
	}

	/** 90: request granted. */
	@Override
	boolean isGranted() {
		return code == 90;
	}
}
