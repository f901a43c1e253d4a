/*
 * Marks the popup as mouse-active, then queues the Enter key dispatch to run on a later pass of
 * the Swing event queue.
 */
package unnamed;

import javax.swing.SwingUtilities;

class MouseReleaseTask implements Runnable
{
	final PopupMouseListener listener;

	MouseReleaseTask(PopupMouseListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		listener.popup.setMouseActive(true);
		SwingUtilities.invokeLater(new KeyDispatchTask(this));
	}
}
