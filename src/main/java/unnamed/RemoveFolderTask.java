/*
 * Runs off the event thread. It collects every entry under path, appends the folder itself, and
 * has the file service delete them all, with the dialog showing progress. It then adds each entry
 * to the browser's tree, and with openAfter reloads that entry's parent folder. Any failure
 * becomes a message shown over parent.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

class RemoveFolderTask implements Runnable {
	final ArrayList entries;
	final boolean openAfter;
	final FileBrowserPanel window;
	final SessionManager fileService;
	final ProgressDialog dialog;
	final String path;
	final TreeFolderEntry folder;
	final Component parent;
	String error;

	RemoveFolderTask(FileBrowserPanel window, SessionManager fileService, String path, ArrayList entries, ProgressDialog dialog, TreeFolderEntry folder, boolean openAfter, Component parent) {
		this.window = window;
		this.fileService = fileService;
		this.path = path;
		this.entries = entries;
		this.dialog = dialog;
		this.folder = folder;
		this.openAfter = openAfter;
		this.parent = parent;
		this.error = null;
	}

	public void run() {
		boolean notReady = FileBrowserPanel.isNotReady();

		try {
			this.fileService.listRecursive(this.path, this.entries, this.dialog, true);
			// The folder is added after everything listed under it, with size 0 and its own mode.
			this.entries.add(new ListItem(this.path, 0L, this.folder.getMode(), true));
			this.fileService.deleteAll(this.entries, this.dialog);
			Iterator iterator = this.entries.iterator();

			// The loop condition is checked after each entry, so when notReady is true only the
			// first entry is handled.
			do {
				if (!iterator.hasNext()) {
					break;
				}

				ListItem item = (ListItem) iterator.next();

				try {
					this.window.treeView.addNode(item.getPath());
					if (this.openAfter) {
						this.window.reloadPath(Utils.getParentPath(item.getPath()), false, false);
					}
				} catch (Exception e) {
					throw e;
				}
			} while (!notReady);
		} catch (Exception e) {
			e.printStackTrace();
			// The message is errorPrefix followed by the exception's toString.
			this.error = errorPrefix + e;
		}

		try {
			if (this.error != null) {
				JOptionPane.showMessageDialog(this.parent, this.error);
				// With notReady, an error leaves the progress dialog visible.
				if (notReady) {
					return;
				}
			}

			this.dialog.setVisible(false);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Built once, when the class loads, by the static block below, then interned.
	 */
	private static final String errorPrefix;

	static {
		char[] chars = "\u5241\u9662\u65b9\u4ed0\u597c\u5908\u8d22@\f".toCharArray();
		int index = 0;
		// each character is XORed with the key 15 and one of seven table values
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 110;
				break;
			case 1:
				mask = 9;
				break;
			case 2:
				mask = 49;
				break;
			case 3:
				mask = 41;
				break;
			case 4:
				mask = 74;
				break;
			case 5:
				mask = 54;
				break;
			default:
				mask = 8;
				break;
			}
			// The key and the table value are merged first; for example, index 0 uses 15 ^ 110 =
			// 97, and the table repeats every 7 characters.
			chars[index] = (char) (chars[index] ^ (15 ^ mask));
			index++;
		} while (index < chars.length);

		errorPrefix = new String(chars).intern();
	}
}
