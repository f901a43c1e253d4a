/*
 * Builds or parses a 16-byte datagram: the 12-byte header of version, opcode, session id and
 * message id, then an int timestamp at offset 12. The building constructor also stores the ids and
 * the timestamp in fields.
 */
package unnamed;

import java.net.DatagramPacket;

/**
 * Network packet with the header fields followed by a timestamp.
 */
public class TimedPacket extends NetPacket {
	public short opcode = CommandCodes.timed;

	/**
	 * headerBytes backs a packet being built and receivedData a parsed one; each constructor sets
	 * only one of them.
	 */
	byte[] headerBytes;
	byte[] receivedData;
	int timestamp;
	
	public TimedPacket(int sessionId, int messageId, int timestamp)
	{
		headerBytes = new byte[16];
		this.messageId = messageId;
		this.sessionId = sessionId;
		this.timestamp = timestamp;
		
		BigEndian.writeShort (version, headerBytes, 0);
		BigEndian.writeShort (opcode, headerBytes, 2);

		BigEndian.writeInt (sessionId, headerBytes, 4);
		BigEndian.writeInt (messageId, headerBytes, 8);
		BigEndian.writeInt (timestamp, headerBytes, 12);		
		
		packet = new DatagramPacket(headerBytes, headerBytes.length);
	}

	public TimedPacket(DatagramPacket packet) 
	{
		this.packet = packet;
		this.receivedData = packet.getData();
		this.version = BigEndian.readShort(receivedData, 0);
		this.opcode = BigEndian.readShort(receivedData, 2);
		
		this.sessionId = BigEndian.readInt(receivedData, 4);
		this.messageId = BigEndian.readInt(receivedData, 8);		
		this.timestamp = BigEndian.readInt(receivedData, 12);
	}
	
	public int getTimestamp() {
		return timestamp;
	}
}
