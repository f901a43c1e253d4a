/*
 * Applies the options dialog's current selection with true when triggered; any exception from
 * apply is printed and then swallowed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableOptionListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		try
		{
			owner.apply(owner.selection, true);
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}

	EnableOptionListener(OptionsDialog owner)
	{
		this.owner = owner;
	}

	final OptionsDialog owner;
}
