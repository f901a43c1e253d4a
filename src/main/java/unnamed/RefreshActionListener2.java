/*
 * Action handler that refreshes the document behind the current tab of the last window in the UI's
 * window list, then creates a DialogController for that document and window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener2 implements ActionListener {
	final OwnerPanel owner;

	RefreshActionListener2(OwnerPanel surfacePanel) {
		this.owner = surfacePanel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		MainWindow window = AppContext.getInstance().getUi().getWindows().getLast();
		TabObject currentTab = window == null ? null : window.getCurrentTabObject();
		// Nothing happens unless there is a window, a current tab object and a document behind
		// that tab object.
		if (window != null && currentTab != null) {
			DocumentItem document = window.getCurrentTabObject().getDocument();
			if (document != null) {
				document.refresh();
				new DialogController(document, window);
			}
		}
	}
}
