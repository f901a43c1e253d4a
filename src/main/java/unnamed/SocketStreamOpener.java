/*
 * Supplies a socket's input and output streams as a two-element array when type is 0, otherwise
 * null.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class SocketStreamOpener implements StreamOpener {

	@Override
	public Object[] open(int type, Socket socket) throws IOException  {
		if (type == 0) return new Object[] { socket.getInputStream() , socket.getOutputStream() };
		else return null;
	}
	
}
