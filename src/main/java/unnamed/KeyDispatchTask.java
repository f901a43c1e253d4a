/*
 * Simulates an Enter key press on the popup's input field, reaching the field through the mouse
 * release task's listener.
 */
package unnamed;

import java.awt.event.KeyEvent;

class KeyDispatchTask implements Runnable
{
	final MouseReleaseTask task;

	KeyDispatchTask(MouseReleaseTask task)
	{
		this.task = task;
	}

	public void run()
	{
		KeyEvent enterKey = new KeyEvent(task.listener.popup.inputField, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
		task.listener.popup.inputField.dispatchEvent(enterKey);
	}
}
