/*
 * Hides the owning ToolDialog, without disposing it, whenever the registered action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideToolDialogListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		owner.setVisible(false);
	}

	HideToolDialogListener(ToolDialog owner)
	{
		this.owner = owner;
	}

	final ToolDialog owner;
}
