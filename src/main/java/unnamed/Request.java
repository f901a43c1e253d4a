/*
 * Builds or parses an 8-byte datagram with version and opcode shorts at offsets 0 and 2 and an int
 * count at offset 4; it carries no session or message id.
 */
package unnamed;

import java.net.DatagramPacket;

/**
* Network packet with version and opcode followed by a count.
*/
public class Request extends NetPacket {
	public short opcode = CommandCodes.request;

	byte[] buffer;
	int count;
	
	public Request(int count)
	{
		buffer = new byte[8];
		this.count = count;
		
		BigEndian.writeShort (this.version, this.buffer, 0);
		BigEndian.writeShort (this.opcode, this.buffer, 2);
		
		BigEndian.writeInt (count, this.buffer, 4);
		
		packet = new DatagramPacket(buffer, buffer.length);
	}
	
	public Request(DatagramPacket packet)
	{
		this.packet = packet;
		this.buffer = packet.getData();
		this.version = BigEndian.readShort(buffer, 0);
		this.opcode = BigEndian.readShort(buffer, 2);
		this.count = BigEndian.readInt(buffer, 4);
	}
	
	public int getCount() {
		return count;
	}

	/**
	 * Changes only the field, not the encoded buffer.
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
