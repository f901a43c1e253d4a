/*
 * On a left-button release over a selected popup row, posts a task that marks the popup
 * mouse-active and then simulates Enter on its input field. Other buttons, and releases with no
 * selected row, do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class PopupMouseListener implements MouseListener
{
	final AutocompletePopup popup;

	PopupMouseListener(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public void mouseReleased(MouseEvent event)
	{
		int selectedRow = popup.table.getSelectedRow();
		if (selectedRow > -1)
		{
			int idx = popup.table.convertRowIndexToModel(selectedRow);

			Message2 item = (Message2) popup.listModel.getValueAt(idx, 0);
			if (event.getButton() == MouseEvent.BUTTON1)
			{
				// Without a valid license, the click is refused with a limit message when the row
				// count minus the model index exceeds Limits.ROW_LIMIT. With 50 rows and index 30,
				// remaining is 20, so the click is blocked whenever ROW_LIMIT is below 20.
				if (!AppContext.current().getLicense().isValid())
				{
					int remaining = popup.table.getRowCount() - idx;
					if (remaining > Limits.ROW_LIMIT)
					{
						Utils.showLimitMessage();
						return;
					}
				}
				AppContext.invoker.post(new MouseReleaseTask(this));
			}
		}
	}

	public void mouseExited(MouseEvent event)
	{
	}

	public void mouseEntered(MouseEvent event)
	{
	}

	public void mouseClicked(MouseEvent event)
	{
	}

	public void mousePressed(MouseEvent event)
	{
	}
}
