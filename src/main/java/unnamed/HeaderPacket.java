/*
 * Builds or parses the bare 12-byte header datagram: version and opcode as shorts at offsets 0 and
 * 2, then session id and message id as ints at 4 and 8.
 */
package unnamed;

import java.net.DatagramPacket;

/**
* Network packet that carries only the header fields: version, opcode,
* session id and message id.
*/
public class HeaderPacket
	extends NetPacket
{
    public short opcode = CommandCodes.header;
    
	byte[] headerBytes;
	byte[] receivedData;
	
    public HeaderPacket ( int sessionId, int messageId)
    {
    	headerBytes = new byte[12];
    	this.messageId = messageId;
    	this.sessionId = sessionId;
    
		BigEndian.writeShort (version, headerBytes, 0);
		BigEndian.writeShort (opcode, headerBytes, 2);

		BigEndian.writeInt (sessionId, headerBytes, 4);
		BigEndian.writeInt (messageId, headerBytes, 8);
		
		packet = new DatagramPacket(headerBytes, headerBytes.length);		
    }
    
	/**
	 * Reads the four fields back from the datagram's data array at the same offsets, so that array
	 * must hold at least 12 bytes.
	 */
	public HeaderPacket(DatagramPacket packet) 
	{
		this.packet = packet;
		this.receivedData = packet.getData();
		this.version = BigEndian.readShort(receivedData, 0);
		this.opcode = BigEndian.readShort(receivedData, 2);
		
		this.sessionId = BigEndian.readInt(receivedData, 4);
		this.messageId = BigEndian.readInt(receivedData, 8);	
	}
}
