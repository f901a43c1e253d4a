package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyModeAction implements ActionListener {
	final FileBrowserPanel window;

	ApplyModeAction(FileBrowserPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		this.window.uploadChosen(this.window.uploadButton);
	}
}
