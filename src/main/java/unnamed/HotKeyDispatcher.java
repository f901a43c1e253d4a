/*
 * Hooks into application-wide key dispatch and keeps the per-window KeyHandler list that
 * KeyDispatcher feeds. It also handles the main-panel toggle hotkey, which runs before any window
 * handler.
 */
package unnamed;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class HotKeyDispatcher {
	ArrayList<KeyHandler> handlers = new ArrayList<KeyHandler>();
	KeyboardFocusManager focusManager;

	public HotKeyDispatcher() {
		focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// Registering with the current focus manager routes every key event of the application
		// through KeyDispatcher.
		focusManager.addKeyEventDispatcher(new KeyDispatcher(this));
	}

	public void addHandler(KeyHandler handler) {
		handlers.add(handler);
	}

	void handleKeyEvent(KeyEvent e) {
		int state = HotKey.getState();
		Window window = SwingUtilities.getWindowAncestor(e.getComponent());
		// Matches only when the event's stroke equals the configured toggle stroke and the event
		// did not come from a SettingsWindow; an event with no window ancestor also qualifies.
		if (KeyStroke.getKeyStrokeForEvent(e).equals(
						AppContext.getInstance().getConfig().getHotKey(HotKeys.TOGGLE_MAIN_PANEL)
								.getKeyStroke())
				&& (window == null || !window.getClass().equals(SettingsWindow.class))) {

			// Acts on the last entry of the UI's window list. If its dialog host is hidden, the
			// main panel is shown and, with HotKey state at 0, the method returns; otherwise the
			// dialog is hidden, so the one key both opens and closes.
			MainWindow mainFrame = AppContext.getInstance().getUi().getWindows().getLast();
			if (!mainFrame.getDialogHost().isVisible()) {
				mainFrame.showMainPanel();
				if (state == 0)
					return;
			}
			mainFrame.hideDialog();
		}
	}
}
