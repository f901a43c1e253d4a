/*
 * Reacts only to the mouse leaving a component: it queues delayed checkMouseExit calls on its
 * ControlPanel and leaves every other mouse event empty.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.integrity.ChainedCheckedException;

class MouseExitHandler
implements MouseListener {

	final ControlPanel owner;

	MouseExitHandler(ControlPanel panel) {
		this.owner = panel;
	}

	public void mouseClicked(MouseEvent mouseevent) {
	}

	public void mouseEntered(MouseEvent mouseevent) {
	}

	/**
	 * Each exit queues three separate tasks at delays of 100, 300 and 1000, so the panel's exit
	 * check runs three times for a single exit.
	 */
	public void mouseExited(MouseEvent mouseevent) {
		ControlPanel.getFlags();
		AppContext.scheduler.schedule(new ExitCheckTaskShort(this), 100);
		AppContext.scheduler.schedule(new ExitCheckTaskMedium(this), 300);
		AppContext.scheduler.schedule(new ExitCheckTaskLong(this), 1000);
		if (null != ChainedCheckedException.getState()) {
			ControlPanel.setFlags(new String[1]);
		}
	}

	public void mousePressed(MouseEvent mouseevent) {
	}

	public void mouseReleased(MouseEvent mouseevent) {
	}
}
