/*
 * Focus listener that hides its PopupWindow whenever the window loses focus, first recording the
 * hide time in lastHiddenTime; gaining focus does nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FocusHideListener implements WindowFocusListener {
    final PopupWindow window;

    FocusHideListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void windowGainedFocus(WindowEvent e) {
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
        window.lastHiddenTime = System.currentTimeMillis();
        window.setVisible(false);
    }
}
