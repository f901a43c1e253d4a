package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

/**
 * A listener that focuses the given panel when the window opens
 *
 */
class FocusOnOpenListener extends WindowAdapter {
    /** Our owner */
    final DialogWindow owner;
    /** The panel we set focus onto */
    final JPanel panel;
    FocusOnOpenListener(DialogWindow own, JPanel child) {owner = own; panel = child;}
    @Override
    public void windowOpened(WindowEvent e) {
        panel.requestFocus();
    }
}
