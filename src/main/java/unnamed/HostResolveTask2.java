/*
 * Copies a peer's host name and port from an ack packet into shared connection state and resolves
 * the address, then flushes queued data, delivers in order, or does both.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import org.locks.Lock;

class HostResolveTask2 implements Runnable {

    final ReliableConnection state;
    private final AckPacket hostSource;

    HostResolveTask2(ReliableConnection state, AckPacket hostSource) {
        this.state = state;
        this.hostSource = hostSource;
    }

    @Override
    public void run() {
        final Lock[] guard = NetworkEngine.getKeys();
        state.hostName = hostSource.getHostName();
        try {
            // If resolution fails, peerAddress keeps its prior value but the port is still
            // updated.
            state.peerAddress = InetAddress.getByName(state.hostName);
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        }
        state.peerPort = hostSource.getPort();
        if (!state.acceptingDirect) {
            state.flushQueued();
            // With keys present, the queued flush is all that runs
            if (guard != null) {
                return;
            }
        }
        // Runs when acceptingDirect is set, or after the flush when getKeys returned null.
        state.deliverInOrder();
    }
}
