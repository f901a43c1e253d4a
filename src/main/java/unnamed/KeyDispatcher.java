/*
 * Runs the global toggle check, then every KeyHandler bound to the event's window, without
 * consuming the event.
 */
package unnamed;

import java.awt.KeyEventDispatcher;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class KeyDispatcher implements KeyEventDispatcher {
	final HotKeyDispatcher owner;

	KeyDispatcher(HotKeyDispatcher owner) {
		this.owner = owner;
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		// This is 104 while HotKey state is 0, so the break below is skipped and all handlers are
		// visited.
		int state = HotKey.checkState();
		owner.handleKeyEvent(e);
		Window window = SwingUtilities.getWindowAncestor(e.getComponent());
		for (KeyHandler handler : owner.handlers) {
			if (handler.getWindow().equals(window)) {
				handler.handleKeyEvent(e);
			}
			if (state == 0)
				break;
		}
		return false;
	}

}
