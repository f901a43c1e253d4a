/*
 * Opens a fixed link through Utils.openUrl whenever the action fires. The link is built once, in
 * the static initializer, by transforming a character array.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExternalLinkAction implements ActionListener {
	final ChooserDialog dialog;

	ExternalLinkAction(ChooserDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event) {
		Utils.openUrl(link);
	}

	private static final String link;

	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// each character is XORed with the key 114 and one of seven table values
		if (chars.length > 0) do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 121;
				break;
			case 1:
				mask = 82;
				break;
			case 2:
				mask = 22;
				break;
			case 3:
				mask = 125;
				break;
			case 4:
				mask = 3;
				break;
			case 5:
				mask = 52;
				break;
			default:
				mask = 83;
				break;
			}
			// The mask comes from index % 7, so for example index 8 takes case 1 and the pattern
			// repeats every seven characters.
			chars[index] = (char) (chars[index] ^ (114 ^ mask));
			index++;
		} while (index < chars.length);

		link = new String(chars).intern();
	}
}
