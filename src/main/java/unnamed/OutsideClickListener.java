/*
 * Global AWT event hook that cancels the autocomplete popup when a mouse press lands in any window
 * other than the popup's owner window.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class OutsideClickListener implements AWTEventListener
{
	final AutocompletePopup popup;

	OutsideClickListener(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public void eventDispatched(AWTEvent event)
	{
		if (event instanceof MouseEvent)
		{
			MouseEvent mouseEvent = (MouseEvent) event;
			if (mouseEvent.getID() == MouseEvent.MOUSE_PRESSED)
			{
				if (event.getSource() instanceof Component)
				{
					Component comp = (Component) mouseEvent.getSource();
					Window clickedWindow = SwingUtilities.getWindowAncestor(comp);
					// Presses on components with no window ancestor are ignored, and so are
					// presses inside the owner window itself.
					if (clickedWindow != null && !clickedWindow.equals(popup.ownerWindow))
					{
						popup.cancel();
					}
				}
			}
		}
	}
}
