package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener2
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		owner.setVisible(false);
	}

	HideDialogListener2(ToolDialog owner)
	{
		this.owner = owner;
	}

	final ToolDialog owner;
}
