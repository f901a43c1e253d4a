package unnamed;

import org.locks.Lock;

/** The UDP relay's engine: its keys decide what HostResolveTask2 does after an ack. */
public class NetworkEngine {
	// Non-null: a connection that is not accepting direct then only flushes its queue.
	public static Lock[] getKeys() {
		return new Lock[0];
	}
}
