/*
 * Hides the options dialog on any action event, using setVisible(false) rather than disposing it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideFrameListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		owner.setVisible(false);
	}

	HideFrameListener(OptionsDialog owner)
	{
		this.owner = owner;
	}

	final OptionsDialog owner;
}
