package unnamed;

/** Settings of the UDP relay protocol; its packets carry {@code protocolVersion} as their version. */
public class RelayConfig {
	public static short protocolVersion = 1;
}
