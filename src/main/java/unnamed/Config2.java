package unnamed;

/** Settings of the UDP relay protocol; its packets carry {@code protocolVersion} as their version. */
public class Config2 {
	public static short protocolVersion = 1;
}
