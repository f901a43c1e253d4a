/*
 * Upload button listener: asks its file browser to upload chosen files, passing that same upload
 * button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadAction implements ActionListener {
	final FileBrowserPanel browser;

	UploadAction(FileBrowserPanel browser) {
		this.browser = browser;
	}

	public void actionPerformed(ActionEvent event) {
		this.browser.uploadChosen(this.browser.uploadButton);
	}
}
