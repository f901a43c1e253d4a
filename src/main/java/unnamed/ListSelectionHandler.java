/*
 * Handles a settled selection in the owner's list: values outside a fixed prefix are refused with
 * a locked notice unless access is unlocked; accepted values mark the owner changed, tick the
 * check box and queue loading.
 */
package unnamed;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler
    implements ListSelectionListener
{

	public void valueChanged(ListSelectionEvent event)
	{
		String value = owner.list.getSelectedValue();
		// A null value means nothing is selected, and adjusting events are skipped so intermediate
		// drag steps load nothing.
		if(value != null && !event.getValueIsAdjusting())
		{
			// Both conditions must hold to refuse, so prefixed values always pass and an unlocked
			// state lets any value through.
			if(!value.startsWith(prefix) && !AppContext.getInstance().getAccessState().isUnlocked())
			{
				AppContext.getInstance().showLockedNotice();
				return;
			}
			owner.changed = true;
			checkBox.setSelected(true);
			// Loading runs later on the event thread, after this selection event has finished
			// dispatching.
			SwingUtilities.invokeLater(new SelectionTask(this, value));
		}
	}

	ListSelectionHandler(SelectionListPanel owner, JCheckBox checkBox)
	{
		this.owner = owner;
		this.checkBox = checkBox;
	}

	final SelectionListPanel owner;
	final JCheckBox checkBox;
	private static final String prefix;

	// decoded once at class load
	static 
	{
		char ac[] = "".toCharArray();
		for(int i = 0; i < ac.length; i++)
			ac[i] ^= 77 ^ (i % 7 != 0 ? i % 7 != 4 ? i % 7 != 1 ? i % 7 != 3 ? i % 7 != 6 ? i % 7 != 2 ? i % 7 != 5 ? 68 : 32 : 28 : 68 : 67 : 56 : 35 : 55);

		prefix = (new String(ac)).intern();
	}
}
