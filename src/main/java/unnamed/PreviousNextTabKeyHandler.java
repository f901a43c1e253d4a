/*
 * Tab navigation for one window's key events: Alt or Ctrl with a digit jumps to that tab, and the
 * configured previous, next and close-tab strokes move through the tabs of the MainWindow's tab
 * list or close the current tab.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.apache.commons.lang.StringUtils;

class PreviousNextTabKeyHandler extends KeyHandler {
	final HotKey previousTabKey;
	final HotKey nextTabKey;
	final MainWindow mainFrame;

	PreviousNextTabKeyHandler(MainWindow mainFrame, Window window,
			HotKey previousTabKey, HotKey nextTabKey) {
		super(window);
		this.previousTabKey = previousTabKey;
		this.nextTabKey = nextTabKey;
		this.mainFrame = mainFrame;
	}

	@Override
	public void handleKeyEvent(KeyEvent e) {
		String mode = TabContent.getMode();
		KeyStroke ks = KeyStroke.getKeyStrokeForEvent(e);
		int number = 0;
		if (e.getModifiers() == InputEvent.ALT_MASK
				|| e.getModifiers() == InputEvent.CTRL_MASK || e.isAltDown() || e.isControlDown()) {
			try {
				// A digit typed with Alt or Ctrl selects that tab: for Ctrl+3 the key char '3'
				// gives number 3, then tabList.getTab(3) if such a tab exists. 0, non-digits and
				// missing tabs change nothing.
				String keyText = (e.getKeyChar() + "").trim();
				if (!keyText.equals("") && StringUtils.isNumeric(keyText))
					number = Integer.parseInt(keyText);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (number > 0) {
				TabItem tab = mainFrame.tabList.getTab(number);
				if (tab != null)
					mainFrame.tabList.selectTab(tab);
			}
		}

		if (ks.equals(previousTabKey.getKeyStroke())) {
			mainFrame.tabList.selectPrevious();
			// With a non-null TabContent mode the method stops here; with null it goes on, so a
			// stroke shared by several bindings would fire each of them.
			if (mode != null)
				return;
		}

		if (ks.equals(nextTabKey.getKeyStroke())) {
			mainFrame.tabList.selectNext();
			if (mode != null)
				return;
		}

		if (ks.equals(AppContext.getInstance().getConfig().getHotKey(HotKeys.CLOSE_TAB)
				.getKeyStroke())) {
			// Closes whichever tab is current, passing false as the second argument.
			mainFrame.tabList.closeTab(mainFrame.tabList
					.getCurrentTab(), false);
			return;
		}
	}
}
