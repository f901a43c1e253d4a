package unnamed;

import java.net.DatagramPacket;

/**
 * Network packet with the header fields followed by a single int value.
 */
public class StatusPacket extends NetPacket {
	public short opcode = CommandCodes.status;

	byte[] buffer;
	int value;
	
	public StatusPacket(int sessionId, int messageId, int value)
	{
		buffer = new byte[16];
		
		BigEndian.writeShort (this.version, this.buffer, 0);
		BigEndian.writeShort (this.opcode, this.buffer, 2);
		
		ByteUtil.writeInt (sessionId, this.buffer, 4);
		ByteUtil.writeInt (messageId, this.buffer, 8);
		
		ByteUtil.writeInt (value, this.buffer, 12);
		
		packet = new DatagramPacket(buffer, buffer.length);
	}

	public StatusPacket(DatagramPacket packet)
	{
		this.packet = packet;
		this.buffer = packet.getData();
		this.version = BigEndian.readShort(buffer, 0);
		this.opcode = BigEndian.readShort(buffer, 2);
		
		this.sessionId = ByteUtil.readInt(buffer, 4);
		this.messageId = ByteUtil.readInt(buffer, 8);
		
		this.value = (ByteUtil.readInt(buffer, 12));
	}
	
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
