/*
 * Forwards every mouse move to its ControlPanel's handleMouseMoved; drag events are received but
 * ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class MouseMoveHandler
implements MouseMotionListener {

	final ControlPanel owner;

	MouseMoveHandler(ControlPanel panel) {
		this.owner = panel;
	}

	public void mouseDragged(MouseEvent mouseevent) {
	}

	public void mouseMoved(MouseEvent mouseevent) {
        owner.handleMouseMoved();
	}
}
