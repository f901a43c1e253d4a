/*
 * Moves the path dialog to the parent of its recentPath. The text field shows the parent with the
 * caret at the end, and RecentPathTask navigates there on the executor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecentPathAction implements ActionListener {
	final PathDialog pathDialog;

	RecentPathAction(PathDialog pathDialog) {
		this.pathDialog = pathDialog;
	}

	public void actionPerformed(ActionEvent event) {
		// Does nothing when recentPath is null or Utils.getParentPath finds no parent.
		if (this.pathDialog.recentPath != null) {
			String parentPath = Utils.getParentPath(this.pathDialog.recentPath);
			if (parentPath != null) {
				this.pathDialog.textField.setText(parentPath);
				this.pathDialog.textField.setCaretPosition(this.pathDialog.textField.getDocument().getLength());
				AppContext.executor.execute(new RecentPathTask(this, parentPath));
			}
		}

	}
}
