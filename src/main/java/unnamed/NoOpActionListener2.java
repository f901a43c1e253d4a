/*
 * Action handler whose actionPerformed does nothing; it only keeps a reference to its owner panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener2 implements ActionListener {
	final OwnerPanel owner;
	NoOpActionListener2(OwnerPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		
	}
}
