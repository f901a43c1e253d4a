/*
 * Hands each button press to a ButtonTask on the shared executor, so the path dialog's navigator
 * refresh runs off the event thread.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
	final ActionButton button;
	final PathDialog pathDialog;

	ButtonActionListener(PathDialog pathDialog, ActionButton button) {
		this.pathDialog = pathDialog;
		this.button = button;
	}

	public void actionPerformed(ActionEvent event) {
		AppContext.executor.execute(new ButtonTask(this));
	}
}
