/*
 * Builds or parses a 16-byte datagram: the 12-byte header of version, opcode, session id and
 * message id, then one int value at offset 12.
 */
package unnamed;

import java.net.DatagramPacket;

/**
 * Network packet with the header fields followed by a single int value.
 */
public class StatusPacket extends NetPacket {
	public short opcode = CommandCodes.status;

	byte[] buffer;
	int value;
	
	/**
	 * The ids and value go only into the buffer; the inherited sessionId and messageId fields keep
	 * their defaults until a setter assigns them.
	 */
	public StatusPacket(int sessionId, int messageId, int value)
	{
		buffer = new byte[16];
		
		BigEndian.writeShort (this.version, this.buffer, 0);
		BigEndian.writeShort (this.opcode, this.buffer, 2);
		
		BigEndian.writeInt (sessionId, this.buffer, 4);
		BigEndian.writeInt (messageId, this.buffer, 8);
		
		BigEndian.writeInt (value, this.buffer, 12);
		
		packet = new DatagramPacket(buffer, buffer.length);
	}

	public StatusPacket(DatagramPacket packet)
	{
		this.packet = packet;
		this.buffer = packet.getData();
		this.version = BigEndian.readShort(buffer, 0);
		this.opcode = BigEndian.readShort(buffer, 2);
		
		this.sessionId = BigEndian.readInt(buffer, 4);
		this.messageId = BigEndian.readInt(buffer, 8);
		
		this.value = BigEndian.readInt(buffer, 12);
	}
	
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
