/*
 * Applies the project session's current selection with false when triggered; any exception from
 * apply is printed and then swallowed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableTreeOptionListener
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

	DisableTreeOptionListener(ProjectSession owner)
	{
		this.owner = owner;
	}

	final ProjectSession owner;
}
