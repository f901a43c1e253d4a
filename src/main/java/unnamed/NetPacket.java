/*
 * Base class for the packet types, holding the protocol version taken from RelayConfig, a flags
 * value, the session and message ids, and the DatagramPacket that each subclass constructor
 * creates or wraps.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
* Represents network packet to be sent or received via a socket.
*/
public abstract class NetPacket {
	protected short version = RelayConfig.protocolVersion;
	protected short flags = 0;
	protected DatagramPacket packet;
	public int sessionId;
	public int messageId;
	
	static{
		// Creates a four-slot lookup table only when none is set, so an earlier table is kept.
		if(NetPacket.getLookupTable() == null){
			NetPacket.setLookupTable(new String[4]);
		}
		
	}
	
	public int getFlags(){
		return flags;
	}
	
	public int getVersion(){
		return version;
	}
	
	public DatagramPacket getPacket(){
		return packet;
	}
	
	/**
	 * Forwards to the wrapped datagram, so packet must already be set by a subclass constructor.
	 */
	public void setAddress(InetAddress address){
		packet.setAddress(address);
	}
	
	public void setPort(int port){
		packet.setPort(port);
	}

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	
	private static String[] lookupTable;

	public static void setLookupTable(String[] lookupTable) {
		NetPacket.lookupTable = lookupTable;
	}

	public static String[] getLookupTable() {
		return lookupTable;
	}

}
