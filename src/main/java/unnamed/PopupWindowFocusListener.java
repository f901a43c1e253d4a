package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class PopupWindowFocusListener implements WindowFocusListener
{
	final SearchPopup popup;

	PopupWindowFocusListener(SearchPopup popup)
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
