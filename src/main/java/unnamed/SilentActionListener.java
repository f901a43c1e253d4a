/*
 * Action listener with an empty handler; the stored mode panel is not read here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SilentActionListener implements ActionListener
{
	final ModePanel panel;

	SilentActionListener(ModePanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
	}
}
