package unnamed;

/** Opcodes of the UDP relay packets, written after the version in each packet's header. */
public class CommandCodes {
	public static short request = 71;
	public static short response = 72;
	public static short status = 73;
	public static short bandwidth = 74;
	public static short timed = 75;
	public static short header = 76;
	public static short data = 80;
}
