package unnamed;

import javax.swing.JOptionPane;

class ButtonTask implements Runnable {
	final ButtonActionListener listener;
	String error = null;

	ButtonTask(ButtonActionListener listener) {
		this.listener = listener;
	}

	public void run() {
		this.listener.button.setEnabled(false);
		this.listener.pathDialog.navigator.refresh();
		if (this.error != null) {
			JOptionPane.showMessageDialog(null, this.error);
		}

		this.listener.button.setEnabled(true);
	}
}
