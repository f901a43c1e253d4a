/*
 * Action listener that calls reset() on the messenger panel for every event, ignoring the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener
{
	final SearchOwner owner;
	final MessengerPanel panel;

	ResetActionListener(SearchOwner owner, MessengerPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.reset();
	}
}
