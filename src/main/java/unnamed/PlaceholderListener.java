package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlaceholderListener implements ActionListener {

	final ActionButton2 owner;

	PlaceholderListener(ActionButton2 owner) {
		this.owner = owner;
	}

    // does nothing
	@Override
	public void actionPerformed(ActionEvent e) {}

}
