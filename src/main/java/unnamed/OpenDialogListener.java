/*
 * Forwards every action event to the tool dialog's runAction, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		owner.runAction();
	}

	OpenDialogListener(ToolDialog owner)
	{
		this.owner = owner;
	}

	final ToolDialog owner;
}
