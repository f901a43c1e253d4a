/*
 * Builds or parses a 20-byte datagram: a 12-byte header of version, opcode, session id and message
 * id, then a 4-byte inbound rate and two 2-byte fields holding outbound rate and burst divided by
 * 1024.
 */
package unnamed;

import java.net.DatagramPacket;

/**
* Network packet that carries an inbound rate, an outbound rate and a burst
* size; the last two are sent in units of 1024.
*/
public class BandwidthPacket extends NetPacket {
	public short opcode = CommandCodes.bandwidth;
	
	byte[] buffer;
	int inRate;
	int outRate;
	int burst;

	public BandwidthPacket(int sessionId, int messageId, int inRate, int outRate, int burst) {
		buffer = new byte[20];
		
		BigEndian.writeShort (this.version, this.buffer, 0);
		BigEndian.writeShort (this.opcode, this.buffer, 2);
		
		BigEndian.writeInt (sessionId, this.buffer, 4);
		BigEndian.writeInt (messageId, this.buffer, 8);
		
		BigEndian.writeInt (inRate, this.buffer, 12);		
		// Integer division rounds down and the short cast keeps 16 bits, so 3000 goes on the wire
		// as 2 and reads back as 2048.
		BigEndian.writeShort ((short)(outRate / 1024), this.buffer, 16);
		BigEndian.writeShort ((short)(burst / 1024), this.buffer, 18);
		
		packet = new DatagramPacket(buffer, buffer.length);
	}

	public BandwidthPacket(DatagramPacket packet) {
		this.packet = packet;
		this.buffer = packet.getData();
		this.version = BigEndian.readShort(buffer, 0);
		this.opcode = BigEndian.readShort(buffer, 2);
		
		this.sessionId = BigEndian.readInt(buffer, 4);
		this.messageId = BigEndian.readInt(buffer, 8);	
		
		this.inRate = BigEndian.readInt(buffer, 12);
		// Multiplying restores the scale, so any decoded rate or burst is a multiple of 1024.
		this.outRate = BigEndian.readShort(buffer, 16) * 1024;
		this.burst = BigEndian.readShort(buffer, 18) * 1024;
	}

	public int getInRate() {
		return inRate;
	}

	public void setInRate(int inRate) {
		this.inRate = inRate;
	}

	public int getOutRate() {
		return outRate;
	}

	/**
	 * Setters change only the field; the bytes already in the buffer stay as built.
	 */
	public void setOutRate(int outRate) {
		this.outRate = outRate;
	}

	public int getBurst() {
		return burst;
	}

	public void setBurst(int burst) {
		this.burst = burst;
	}
}
