package unnamed;

/** A message of the SOCKS protocol: a request to a proxy or its reply (code). */
public abstract class SocksMessage {
	int code;

	/** The message as it is sent. */
	abstract byte[] toBytes();

	/** Whether the reply grants the request. */
	abstract boolean isGranted();

	// Gates for the code's evident work: both non-null.
	private static String[] state = new String[0];
	private static String[] flags = new String[0];

	public static String[] getState() {
		return state;
	}

	public static String[] getFlags() {
		return flags;
	}
}
