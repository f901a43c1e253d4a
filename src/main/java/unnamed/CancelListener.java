/*
 * Closes the chooser dialog with result CANCEL, set before hiding so the value is in place once
 * the dialog is gone.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
	final ChooserDialog dialog;

	CancelListener(ChooserDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event) {
		this.dialog.result = ChooserDialog.CANCEL;
		this.dialog.setVisible(false);
	}
}
