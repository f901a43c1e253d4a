/*
 * Forwards the action to the browser panel's scheduleRefresh(), which decides how and when the
 * refresh runs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction3 implements ActionListener {
	final FileBrowserPanel window;

	RefreshAction3(FileBrowserPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		this.window.scheduleRefresh();
	}
}
