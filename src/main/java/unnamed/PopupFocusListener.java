/*
 * When focus leaves while the popup is showing, hides the popup and, if a table row was selected,
 * passes the pending query to selectQuery with a true flag.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PopupFocusListener implements FocusListener
{
	final AutocompletePopup popup;

	PopupFocusListener(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public void focusLost(FocusEvent event)
	{
		if (popup.isVisible())
		{
			popup.hidePopup();
			if (popup.table.getSelectedRow() > -1)
			{
				popup.selectQuery(popup.pendingQuery, true);
			}
		}
	}

	public void focusGained(FocusEvent event)
	{
	}
}
