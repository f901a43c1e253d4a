package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/**
* Network packet that carries an encrypted payload after the header fields,
* a timestamp, the payload length and a fragment index.
*/
public class DataPacket extends NetPacket {
	short opcode = CommandCodes.data;
	int timestamp = 0;
	int length = 0;
	byte [] payload;
	byte[] encrypted;
	int fragmentIndex;
	InetAddress address;
	int port;
	int payloadOffset;
	static String secretKey;

	int sessionNumber;
	long nonce;
	
	static byte[] keyBytes;
	
	static {
		// decode the packed parts: parts[0] is the charset name, parts[1] the key
		String encoded = "";
		int encodedLength = encoded.length();
		char chunkLength = '\u0005';
		int seed = 98;

		int position = -1;
		String parts[] = {"", ""};
		int partCount = 0;
		
		while (encodedLength > 0) {
			position += 1;
		
			char chunk[] = encoded.substring(position, position + chunkLength).toCharArray();

			for (int j = 0, chunkSize = chunk.length; j < chunkSize; j++)
				chunk[j] = (char) (chunk[j] ^ (j % 7 == 0 ? 0x1f : j % 7 == 1 ? 0x05 : j % 7 == 2 ? 0x38 : j % 7 == 3 ? 0x5a : j % 7 == 4 ? 0x75 : j % 7 == 5 ? 0x25 : 0x68) ^ seed );

			String part = (new String(chunk)).intern();

			parts[partCount++] = part;

			position += chunkLength;
			if (position >= encodedLength) break;

			chunkLength = encoded.charAt(position);
		}

		secretKey = parts[1];
		try {
			keyBytes = secretKey.getBytes(parts[0]);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
    public DataPacket (int timestamp, byte[] payload, int payloadOffset, short length, int sessionId, int messageId)
    {
		this.timestamp = timestamp;
		this.payloadOffset = payloadOffset;
		this.length = length;
		this.payload = new byte[this.length];
		this.messageId = messageId;
		this.sessionId = sessionId;
		System.arraycopy(payload, payloadOffset,this.payload,0, length);
	    
		// encrypt the payload
	    try {
			this.payload = PayloadCipher.encrypt(this.payload, keyBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    this.length = this.payload.length;
    }
	
    public void buildPacket(int fragmentIndex){
		this.fragmentIndex = fragmentIndex;
    	this.encrypted = new byte[length + 16 + 8];		

  		BigEndian.writeShort (version, this.encrypted, 0);
		BigEndian.writeShort (opcode, this.encrypted, 2);

		BigEndian.writeInt (sessionId, this.encrypted, 4);
		BigEndian.writeInt (messageId, this.encrypted, 8);
		BigEndian.writeInt (timestamp, this.encrypted, 12);
		
	   	BigEndian.writeShort ((short)length, this.encrypted, 16);	
		BigEndian.writeInt (this.fragmentIndex, this.encrypted, 18);
		
		System.arraycopy(payload, 0,this.encrypted,22, length);
				
		packet = new DatagramPacket(encrypted, encrypted.length);
		// set the client address and port
		packet.setAddress(address);
		packet.setPort(port);
    }
    
    public DataPacket(DatagramPacket packet)
	{
		this.packet = packet;
		this.encrypted = packet.getData();
		this.version = BigEndian.readShort(encrypted, 0);
		this.opcode = BigEndian.readShort(encrypted, 2);

		this.sessionId = BigEndian.readInt(encrypted, 4);
		this.messageId = BigEndian.readInt(encrypted, 8);	
		this.timestamp = BigEndian.readInt(encrypted, 12);
		
		this.length = BigEndian.readShort(encrypted, 16);
		
		if(length > 0 && packet.getLength() > 22 && length <= packet.getLength() - 22){
			this.fragmentIndex = BigEndian.readInt(encrypted, 18);
			payload = new byte[length];
			System.arraycopy(encrypted, 22,payload,0, length);
			try {
				payload = PayloadCipher.decrypt(payload, keyBytes);
			} catch (Exception e) {
				e.printStackTrace();
				payload = null;
			}
		}
	}

	public int getTimestamp() {
		return timestamp;
	}
	
	public byte[] getPayload(){
		return payload;
	}

	public int getLength() {
		return length;
	}

	public int getFragmentIndex() {
		return fragmentIndex;
	}
	
	public void setFragmentIndex(int fragmentIndex){
		this.fragmentIndex = fragmentIndex;
	}

	public InetAddress getAddress() {
		return address;
	}

	@Override
	public void setAddress(InetAddress address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	@Override
	public void setPort(int port) {
		this.port = port;
	}
	
	public int getSessionNumber() {
		return sessionNumber;
	}

	public void setSessionNumber(int sessionNumber) {
		this.sessionNumber = sessionNumber;
	}

	public long getNonce() {
		return nonce;
	}

	public void setNonce(long nonce) {
		this.nonce = nonce;
	}

}
