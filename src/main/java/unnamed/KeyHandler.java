/*
 * Base for window-scoped key handling: KeyDispatcher calls handleKeyEvent only for events whose
 * window ancestor equals this handler's window.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.KeyEvent;

public class KeyHandler {
	Window window;
	
	public KeyHandler(Window window) {
		this.window = window;
	}
	
	// 默认不处理，由子类覆盖
	public void handleKeyEvent(KeyEvent e) {

	}

	public Window getWindow() {
		return window;
	}

	public void setWindow(Window window) {
		this.window = window;
	}


}
