/*
 * Hides the project session window on any action event, using setVisible(false) rather than
 * disposing it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideTreeDialogListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		owner.setVisible(false);
	}

	HideTreeDialogListener(ProjectSession owner)
	{
		this.owner = owner;
	}

	final ProjectSession owner;
}
