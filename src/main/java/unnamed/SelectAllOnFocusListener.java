/*
 * Selects all of the path dialog's text when it gains focus, so typing replaces the old path;
 * losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SelectAllOnFocusListener implements FocusListener {
	final PathDialog pathDialog;

	SelectAllOnFocusListener(PathDialog pathDialog) {
		this.pathDialog = pathDialog;
	}

	public void focusLost(FocusEvent event) {
	}

	public void focusGained(FocusEvent event) {
		this.pathDialog.textField.selectAll();
	}
}
