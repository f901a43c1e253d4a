package unnamed;

/**
 * Camera using mode 2.
 */
public class OrbitCamera extends Camera {

	// owning object
	final Owner owner;

	private static final String label4;
	static {
			char[] chars = "".toCharArray();
			int index = 0;
			// decodes the label in place; the key cycles every 7 characters
			if (chars.length > 0) do {
				int key;
				switch (index % 7) {
					case 0:
						key = 1;
						break;
					case 1:
						key = 11;
						break;
					case 2:
						key = 85;
						break;
					case 3:
						key = 11;
						break;
					case 4:
						key = 51;
						break;
					case 5:
						key = 64;
						break;
					default:
						key = 50;
				}
				chars[index] = (char) (chars[index] ^ (25 ^ key));
				index++;
			} while (index < chars.length);
			label4 = new String(chars).intern();
		}

	/**
	 * Constructs a new orbit instance.
	 * @param owner the owning object.
	 */
	public OrbitCamera(Owner owner) {
		super();
		this.owner = owner;
		this.mode = 2;
	}
	
	@Override
	public String toString() {
		return label4;
	}
	
}
