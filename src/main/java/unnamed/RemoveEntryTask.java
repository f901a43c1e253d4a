/*
 * Deletes one file entry through the tree view's SessionManager, then drops the same path from the
 * tree view. If either step throws, the stack trace is printed. A message made of errorPrefix
 * followed by the exception text is then shown in a dialog over the panel's window.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class RemoveEntryTask implements Runnable {
	final FileBrowserPanel window;
	final TreeFileEntry entry;

	RemoveEntryTask(FileBrowserPanel window, TreeFileEntry entry) {
		this.window = window;
		this.entry = entry;
	}

	public void run() {
		SessionManager session = this.window.treeView.getSession();
		String message = null;

		try {
			// The delete runs first, so a failed delete leaves the entry in the tree.
			session.deleteFile(this.entry.getPath());
			this.window.treeView.remove(this.entry.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			// Concatenation uses e.toString(), which gives the exception class name plus its
			// message.
			message = errorPrefix + e;
		}

		if (message != null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.window),
					message);
		}

	}

	/**
	 * Built once by the static initializer and used only as the start of the failure message.
	 */
	private static final String errorPrefix;

	static {
		char[] chars = "\u5226\u9607\u65f6\u4ee1\u5969\u8d328\f".toCharArray();
		int index = 0;
		// each character is XORed with the key 68 and one of seven table values
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 66;
				break;
			case 1:
				mask = 39;
				break;
			case 2:
				mask = 53;
				break;
			case 3:
				mask = 83;
				break;
			case 4:
				mask = 28;
				break;
			case 5:
				mask = 83;
				break;
			default:
				mask = 93;
				break;
			}
			// The mask is picked by index % 7, so the pattern of masks repeats every seven
			// characters of the array.
			chars[index] = (char) (chars[index] ^ (68 ^ mask));
			index++;
		} while (index < chars.length);

		errorPrefix = new String(chars).intern();
	}
}
