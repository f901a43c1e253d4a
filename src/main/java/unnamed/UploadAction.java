package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadAction implements ActionListener {
	final FileBrowserPanel window;

	UploadAction(FileBrowserPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		this.window.editSelection(this.window.forwardButton);
	}
}
