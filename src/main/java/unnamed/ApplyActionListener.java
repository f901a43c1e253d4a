/*
 * Swing action listener that hands every action event to the messenger panel's apply() and does
 * not read the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener implements ActionListener
{
	final SearchOwner owner;
	final MessengerPanel panel;

	ApplyActionListener(SearchOwner owner, MessengerPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.apply();
	}
}
