/*
 * Refreshes the path dialog's navigator on a worker thread while the button is disabled, then
 * re-enables it on the event thread, first showing error in a dialog when it is set.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class ButtonTask implements Runnable {
	final ButtonActionListener listener;
	String error = null;

	ButtonTask(ButtonActionListener listener) {
		this.listener = listener;
	}

	public void run() {
		// Disabling is queued to the event thread, and the later queued block is what turns the
		// button back on.
		SwingUtilities.invokeLater(() -> this.listener.button.setEnabled(false));
		this.listener.pathDialog.navigator.refresh();
		SwingUtilities.invokeLater(() -> {
			if (this.error != null) {
				JOptionPane.showMessageDialog(null, this.error);
			}

			this.listener.button.setEnabled(true);
		});
	}
}
