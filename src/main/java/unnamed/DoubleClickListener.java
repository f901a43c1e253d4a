/*
 * Acts on a left-button double-click in the chooser table, detected on mouse release. Outside
 * SUBMIT mode, an existing selected file, or with Flags enabled an openable folder, becomes
 * selectedPath and the dialog closes with APPROVE. In SUBMIT mode the double-click calls
 * dialog.submit(); the other MouseListener methods do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

class DoubleClickListener implements MouseListener {
	final ChooserDialog dialog;
	final int mode;

	DoubleClickListener(ChooserDialog dialog, int mode) {
		this.dialog = dialog;
		this.mode = mode;
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
		boolean notReady = FileBrowserPanel.isNotReady();
		// Only a click count of exactly 2 counts, so a third rapid click is ignored.
		if (event.getClickCount() == 2 && event.getButton() == MouseEvent.BUTTON1) {
			if (this.mode != ChooserDialog.SUBMIT) {
				int row = this.dialog.table.getSelectedRow();
				if (row > -1) {
					Object node = this.dialog.table.getRowItem(row);
					// Exact class match, so subclasses of the entry types are not handled.
					if (node.getClass().equals(TreeFileEntry.class)) {
						String path = ((TreeFileEntry) this.dialog.table
								.getRowItem(row)).getPath();
						if ((new File(path)).exists()) {
							this.dialog.selectedPath = path;
							this.dialog.result = ChooserDialog.APPROVE;
							this.dialog.setVisible(false);
						}

						// When notReady is false, a file row ends handling here even if its path
						// is gone, so submit() is not reached.
						if (!notReady) {
							return;
						}
					}

					if (node.getClass().equals(TreeFolderEntry.class)) {
						String path = ((TreeFolderEntry) this.dialog.table
								.getRowItem(row)).getPath();
						File file = new File(path);
						// A folder that is not openable is left alone by this listener.
						if (Flags.isEnabled() && Utils.isOpenable(file)) {
							this.dialog.selectedPath = path;
							this.dialog.result = ChooserDialog.APPROVE;
							this.dialog.setVisible(false);
						}
					}
				}

				// Outside SUBMIT mode the method returns here unless notReady is true, in which
				// case it falls through to submit().
				if (!notReady) {
					return;
				}
			}

			this.dialog.submit();
		}

	}

	public void mouseExited(MouseEvent event) {
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseClicked(MouseEvent event) {
	}
}
