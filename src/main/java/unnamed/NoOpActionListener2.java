package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener2 implements ActionListener {
	final OwnerPanel owner;
	NoOpActionListener2(OwnerPanel surfacePanel) {
		this.owner = surfacePanel;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		
	}
}
