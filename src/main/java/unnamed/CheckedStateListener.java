/*
 * Calls the option panel's refreshState only when an item becomes selected, so unchecking triggers
 * no refresh.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckedStateListener
    implements ItemListener
{

	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
			owner.refreshState();
	}

	CheckedStateListener(OptionPanel owner)
	{
		this.owner = owner;
	}

	final OptionPanel owner;
}
