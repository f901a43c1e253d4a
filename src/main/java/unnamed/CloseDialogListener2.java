/*
 * Hides the preferences dialog on any action event, using setVisible(false) rather than disposing
 * it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener2
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		owner.setVisible(false);
	}

	CloseDialogListener2(PreferencesDialog owner)
	{
		this.owner = owner;
	}

	final PreferencesDialog owner;
}
