/*
 * Handles action events by doing nothing; it only holds the preferences dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
	}

	NoOpActionListener(PreferencesDialog owner)
	{
		this.owner = owner;
	}

	final PreferencesDialog owner;
}
