/*
 * Steps the browser panel back one place in its history list, whose last entry is the current
 * location. It shows the previous entry in the path field and navigates there on the shared
 * executor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackAction implements ActionListener {
	final FileBrowserPanel window;

	BackAction(FileBrowserPanel window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		if (this.window.history.size() > 1) {
			// For example, history [a, b, c] sets pendingPath to b and drops c; with one entry or
			// none nothing happens.
			String previous = this.window.history.get(this.window.history.size() - 2);
			this.window.pendingPath = previous;
			this.window.history.remove(this.window.history.size() - 1);
			this.window.pathField.setText(previous);
			this.window.pathField.setCaretPosition(this.window.pathField.getDocument().getLength());
			AppContext.executor.execute(new NavigateBackTask(this, previous));
		}

	}
}
