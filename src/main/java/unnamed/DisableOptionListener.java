/*
 * Applies the options dialog's current selection with false when triggered; any exception from
 * apply is printed and then swallowed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableOptionListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		try
		{
			owner.apply(owner.selection, false);
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}

	DisableOptionListener(OptionsDialog owner)
	{
		this.owner = owner;
	}

	final OptionsDialog owner;
}
