/*
 * Flips the primary options' enabled flag and copies the new value to the secondary options, so
 * both end up equal. It then re-registers the tab with the main window, refreshes the application
 * and saves the tab state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {

	final TabObject owner;

	ToggleListener(TabObject owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean enabled = !owner.getOptions().isEnabled();
		owner.getOptions().setEnabled(enabled);
		owner.getSecondaryOptions().setEnabled(enabled);
		owner.mainWindow.registerEditor(owner);
		AppContext.getInstance().refresh();
		owner.saveState();
	}
}
