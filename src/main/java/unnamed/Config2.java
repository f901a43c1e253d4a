package unnamed;

/** Settings of the UDP relay protocol; its packets carry {@code retryCount} as their version. */
public class Config2 {
	public static short retryCount = 1;
}
