/*
 * Window focus listener for the autocomplete popup with both handlers empty, so gaining or losing
 * window focus changes nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class PopupWindowFocusListener implements WindowFocusListener
{
	final AutocompletePopup popup;

	PopupWindowFocusListener(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public void windowGainedFocus(WindowEvent event)
	{
	}

	public void windowLostFocus(WindowEvent event)
	{
	}
}
