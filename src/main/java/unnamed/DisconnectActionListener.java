/*
 * Action handler that resets the session held by the shared AppContext each time it fires; the
 * stored owner panel is not read here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisconnectActionListener implements ActionListener {
	final OwnerPanel owner;

	DisconnectActionListener(OwnerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		AppContext.getInstance().resetSession();
	}
	
}
