/*
 * Contract for turning a socket into streams selected by an integer type.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public interface StreamOpener {

	public abstract Object[] open(int type, Socket socket) throws IOException;

}
