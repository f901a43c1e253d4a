/*
 * On a table selection change, passes column 0 of the selected row to showEntry; no selection (row
 * -1) does nothing.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener
    implements ListSelectionListener
{

	public void valueChanged(ListSelectionEvent e)
	{
		int i = owner.table.getSelectedRow();
		if(i > -1)
		{
			// Sorting can reorder rows, e.g. view row 0 may be model row 3, so the model index is
			// needed.
			i = owner.table.convertRowIndexToModel(i);
			String s = (String)owner.model.getValueAt(i, 0);
			owner.showEntry(s);
		}
	}

	TableSelectionListener(TablePanel owner)
	{
		this.owner = owner;
	}

	final TablePanel owner;
}
