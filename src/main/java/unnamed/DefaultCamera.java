package unnamed;

/**
 * Camera that keeps the default mode.
 */
public class DefaultCamera extends Camera {

	// owning object
	final Owner owner;

	private static final String label2;

	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// decodes the label in place; the key cycles every 7 characters
		if (chars.length > 0) do {
			int key;
			switch (index % 7) {
				case 0:
					key = 120;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 1;
					break;
				case 4:
					key = 121;
					break;
				case 5:
					key = 31;
					break;
				default:
					key = 56;
			}
			chars[index] = (char) (chars[index] ^ (4 ^ key));
			index++;
		} while (index < chars.length);
		label2 = new String(chars).intern();
	}

	/**
	 * Constructs a default camera.
	 * @param owner the owning object.
	 */
	public DefaultCamera(Owner owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public String toString() {
		return label2;
	}

}
