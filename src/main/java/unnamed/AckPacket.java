package unnamed;

import java.net.DatagramPacket;

/**
* A received HeaderPacket that acknowledges a message; it names the peer that sent it.
*/
public class AckPacket extends HeaderPacket {

	public AckPacket(DatagramPacket packet) {
		super(packet);
	}

	public String getHostName() {
		return packet.getAddress().getHostName();
	}

	public int getPort() {
		return packet.getPort();
	}
}
