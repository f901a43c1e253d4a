/*
 * Plain holder pairing a javax.mail Message with its index and its size in bytes; setters apply no
 * checks.
 */
package unnamed;

import javax.mail.Message;

public class MailItem {
	int index;
	long sizeBytes;
	Message message;
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public long getSizeBytes() {
		return sizeBytes;
	}
	public void setSizeBytes(long sizeBytes) {
		this.sizeBytes = sizeBytes;
	}
	public Message getMessage() {
		return message;
	}
	public void setMessage(Message message) {
		this.message = message;
	}
	
}
