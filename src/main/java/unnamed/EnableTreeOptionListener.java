/*
 * Applies the project session's current selection with true when triggered; any exception from
 * apply is printed and then swallowed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableTreeOptionListener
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

	EnableTreeOptionListener(ProjectSession owner)
	{
		this.owner = owner;
	}

	final ProjectSession owner;
}
