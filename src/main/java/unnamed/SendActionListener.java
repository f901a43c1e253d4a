/*
 * Action handler that sends the text in the owner panel's input field, through the owner's
 * messenger, to the recipient of the owner's current selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendActionListener implements ActionListener {
	final OwnerPanel owner;

	SendActionListener(OwnerPanel panel) {
		this.owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.getMessenger().send(owner.inputField.getTextField().getText(),
				owner.selection.getRecipient());
	}
}
