/*
 * Action listener whose handler does nothing; the mode panel reference is only stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IdleActionListener implements ActionListener
{
	final ModePanel panel;

	IdleActionListener(ModePanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
	}
};
