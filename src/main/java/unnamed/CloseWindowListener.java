package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Intercepts the Window Closing event and hands it to the main window's quit handler
 *
 */
class CloseWindowListener extends WindowAdapter {
    /** The main window we're watching */
    final MainWindow owner;
    CloseWindowListener(MainWindow owner) {this.owner = owner;}
    @Override
    public void windowClosing(WindowEvent e) {
        owner.quitApp();
    }
}
