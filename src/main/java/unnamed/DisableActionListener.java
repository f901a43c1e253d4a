/*
 * Swing action listener that calls setRunEnabled(false) on the messenger panel for every action
 * event, whatever the event carries.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableActionListener implements ActionListener
{
	final SearchOwner owner;
	final MessengerPanel panel;

	DisableActionListener(SearchOwner owner, MessengerPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.setRunEnabled(false);
	}
}
