/*
 * Builds or parses a datagram laid out like the request: version and opcode, then an int counter
 * at offset 4, in a 200-byte buffer.
 */
package unnamed;

import java.net.DatagramPacket;

/**
* Network packet with version and opcode followed by a counter, sent in a
* 200 byte buffer.
*/
public class Response extends NetPacket {
	public short opcode = CommandCodes.response;

	byte[] buffer;
	int counter;
	
	public Response(int counter)
	{
		// Only the first 8 bytes are written; the other 192 stay zero and are still sent, because
		// the datagram covers the whole array.
		buffer = new byte[200];
		this.counter = counter;
		
		BigEndian.writeShort (this.version, this.buffer, 0);
		BigEndian.writeShort (this.opcode, this.buffer, 2);
		
		BigEndian.writeInt (counter, this.buffer, 4);
		
		packet = new DatagramPacket(buffer, buffer.length);
	}
	
	public Response(DatagramPacket packet)
	{
		this.packet = packet;
		this.buffer = packet.getData();
		this.version = BigEndian.readShort(buffer, 0);
		this.opcode = BigEndian.readShort(buffer, 2);
		this.counter = BigEndian.readInt(buffer, 4);
	}
	
	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}
}
