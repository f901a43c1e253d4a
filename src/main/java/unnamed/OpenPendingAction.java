/*
 * Moves the browser panel up to the parent of its current path. The path field shows the parent
 * with the caret at the end, and queueOpen loads it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenPendingAction implements ActionListener {
	final FileBrowserPanel window;

	OpenPendingAction(FileBrowserPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		// Nothing happens when there is no current path or Utils.getParentPath returns null.
		if (this.window.currentPath != null) {
			String parentPath = Utils.getParentPath(this.window.currentPath);
			if (parentPath != null) {
				this.window.pathField.setText(parentPath);
				// A caret at the end keeps the tail of a long path in view in the field.
				this.window.pathField.setCaretPosition(this.window.pathField.getDocument().getLength());
				this.window.queueOpen(parentPath, true, true);
			}
		}

	}
}
