package unnamed;

/**
 * Camera using mode 3.
 */
public class TrackingCamera extends Camera {

	// owning object
	final Owner owner;

	private static final String label5;
	static {
			char[] chars = "".toCharArray();
			int index = 0;
			// decodes the label in place; the key cycles every 7 characters
			if (chars.length > 0) do {
				int key;
				switch (index % 7) {
					case 0:
						key = 27;
						break;
					case 1:
						key = 101;
						break;
					case 2:
						key = 124;
						break;
					case 3:
						key = 107;
						break;
					case 4:
						key = 117;
						break;
					case 5:
						key = 59;
						break;
					default:
						key = 49;
				}
				chars[index] = (char) (chars[index] ^ (90 ^ key));
				index++;
			} while (index < chars.length);
			label5 = new String(chars).intern();
	}

	/**
	 * Constructs a new tracking camera.
	 * @param owner the owning object.
	 */
	public TrackingCamera(Owner owner) {
		super();
		this.owner = owner;
		this.mode = 3;
	}
	
	@Override
	public String toString() {
		return label5;
	}
	
}
