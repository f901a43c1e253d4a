package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A listener that focuses the owner's content panel when the window opens
 *
 */
class PanelFocusListener extends WindowAdapter {
    /** Our parent window */
    final PanelHost owner;
    /**
     * Simple ctor
     *
     * @param window The window to listen to
     */
    PanelFocusListener(PanelHost window) {
        owner = window;
    }
    @Override
    public void windowOpened(WindowEvent e) {
        owner.contentPanel.requestFocus();
    }
}
