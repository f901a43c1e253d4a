package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisconnectActionListener implements ActionListener {
	final OwnerPanel owner;

	DisconnectActionListener(OwnerPanel surfacePanel) {
		this.owner = surfacePanel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		AppContext.getInstance().resetSession();
	}
	
}
