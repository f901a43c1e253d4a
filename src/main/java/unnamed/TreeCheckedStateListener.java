/*
 * Calls the account panel's refreshState only when an item becomes selected, so unchecking
 * triggers no refresh.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TreeCheckedStateListener
    implements ItemListener
{

	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
			owner.refreshState();
	}

	TreeCheckedStateListener(AccountPanel owner)
	{
		this.owner = owner;
	}

	final AccountPanel owner;
}
