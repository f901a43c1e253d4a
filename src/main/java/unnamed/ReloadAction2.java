/*
 * Forwards the action to the browser panel's downloadSelected(), holding no state beyond the panel
 * reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadAction2 implements ActionListener {
	final FileBrowserPanel window;

	ReloadAction2(FileBrowserPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		this.window.downloadSelected();
	}
}
