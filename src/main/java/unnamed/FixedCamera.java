package unnamed;

/**
 * Camera using mode 1, which places it at its direction vector.
 */
public class FixedCamera extends Camera {

	// owning object
	final Owner owner;

	private static final String label3;
	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// decodes the label in place; the key cycles every 7 characters
		if (chars.length > 0) do {
			int key;
			switch (index % 7) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 33;
					break;
				case 2:
					key = 88;
					break;
				case 3:
					key = 41;
					break;
				case 4:
					key = 117;
					break;
				case 5:
					key = 78;
					break;
				default:
					key = 107;
			}
			chars[index] = (char) (chars[index] ^ (123 ^ key));
			index++;
		} while (index < chars.length);
		label3 = new String(chars).intern();
  }

	/**
	 * Constructs a new fixed camera.
	 * @param owner the owning object.
	 */
	public FixedCamera(Owner owner) {
		super();
		this.owner = owner;
		this.mode = 1;
	}

	@Override
	public String toString() {
		return label3;
	}

}
