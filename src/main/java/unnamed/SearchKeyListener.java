/*
 * Drives the autocomplete popup from key presses in the message panel. Each press first settles
 * the commit state and then, under the panel's lock, handles Escape, Up and Down against the popup
 * table. It ends by updating the popup's moved flag. Up opens the popup and walks the selection,
 * and Down advances the selection or closes the popup.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class SearchKeyListener implements KeyListener
{
	final AutocompletePopup popup;
	final MessengerPanel panel;

	SearchKeyListener(AutocompletePopup popup, MessengerPanel panel)
	{
		this.popup = popup;
		this.panel = panel;
	}

	public void keyTyped(KeyEvent event)
	{
	}

	public void keyReleased(KeyEvent event)
	{
	}

	public void keyPressed(KeyEvent event)
	{
		String[] tokens = AutocompletePopup.tokens();
		if (!AppContext.current().settings().isSearchEnabled())
		{
			return;
		}

		popup.lastQuery = panel.getLastQuery();
		popup.typing = true;

		int selectedRow = popup.table.getSelectedRow();
		Message2 entry = null;
		if (selectedRow > -1)
		{
			int idx = popup.table.convertRowIndexToModel(selectedRow);
			entry = (Message2) popup.listModel.getValueAt(idx, 0);
		}

		// Enter while the popup is showing only closes it and marks the choice as committed; the
		// query text is left alone and nothing after this runs.
		if (event.getKeyCode() == KeyEvent.VK_ENTER && popup.isVisible())
		{
			popup.committed = true;
			popup.hidePopup();
			return;
		}

		// Enter with the popup hidden, or Ctrl+C, clears the query and its index and commits;
		// every other key resets committed to false.
		if (event.getKeyCode() == KeyEvent.VK_ENTER || (event.getKeyCode() == KeyEvent.VK_C && (event.getModifiers() & KeyEvent.CTRL_MASK) != 0))
		{
			panel.setQueryText("");
			panel.setIndex(-1);
			popup.committed = true;
			if (tokens == null)
			{
				popup.committed = false;
			}
		}
		else
		{
			popup.committed = false;
		}

		// The panel is updated and the popup changed only while holding the panel's lock; a busy
		// or loading panel skips all popup navigation.
		synchronized (panel.getLock())
		{
			panel.update();

			handled:
			{
				if (panel.isBusy() || panel.isLoading())
				{
					break handled;
				}

				if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					popup.cancel();
					if (tokens != null)
					{
						break handled;
					}
				}

				if (event.getKeyCode() == KeyEvent.VK_UP)
				{
					if (panel.hasResults())
					{

						// With no row selected, the typed text is saved as pendingQuery, which the
						// focus listener later passes to selectQuery.
						if (popup.table.getSelectedRow() < 0)
						{
							popup.pendingQuery = panel.query().text();
						}
						if (!popup.isVisible())
						{
							popup.showPopup();
						}
					}
					else
					{
						break handled;
					}
					if (!popup.isVisible())
					{
						popup.opening = true;
						popup.prepare();
						popup.refreshItems();
						panel.dispatchEvent(event);
						if (tokens != null)
						{
							break handled;
						}
					}

					// For an empty query, selection is enabled only when a row is already
					// selected; a non-empty query resets the selection and then enables it.
					if (panel.query().text().equals(""))
					{
						if (popup.table.getSelectedRow() == -1)
						{
							popup.setSelectionEnabled(false);
							if (tokens != null)
							{
								break handled;
							}
						}
						popup.setSelectionEnabled(true);
						if (tokens != null)
						{
							break handled;
						}
					}
					popup.resetSelection();
					popup.setSelectionEnabled(true);
					if (tokens != null)
					{
						break handled;
					}
				}

				if (event.getKeyCode() == KeyEvent.VK_DOWN)
				{
					if (popup.isVisible())
					{
						if (panel.hasResults())
						{
							// Down with no selected row closes the popup instead of selecting the
							// first row.
							if (popup.table.getSelectedRow() == -1)
							{
								popup.hidePopup();
								if (tokens != null)
								{
									break handled;
								}
							}
							popup.selectNext();
							if (tokens == null)
							{
								popup.hidePopup();
							}
						}
						else
						{
							popup.hidePopup();
						}
					}
				}
			}
		}
		// Up leaves moved untouched, Down sets it unless the last row is selected, and any other
		// key sets it.
		if (event.getKeyCode() != KeyEvent.VK_UP)
			if (event.getKeyCode() == KeyEvent.VK_DOWN)
			{
				if (popup.table.getSelectedRow() != popup.table.getRowCount() - 1)
				{
					popup.moved = true;
					if (tokens == null)
					{
						popup.moved = true;
					}
				}
			}
			else
			{
				popup.moved = true;
			}

		if (event.getKeyCode() == KeyEvent.VK_C && (event.getModifiers() & KeyEvent.CTRL_MASK) != 0)
		{
			popup.hidePopup();
		}
	}
}
