/*
 * Forwards the main window's AWT window events to it: activation registers the window with its
 * window manager, and opening, closing, closed, deactivation and deiconification each call
 * markOpenTime.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens to window events of the main window and notifies it on
 * opening, closing, activation and state changes
 *
 */
class OwnerWindowListener extends WindowAdapter {
    final MainWindow owner;
    OwnerWindowListener(MainWindow owner) {this.owner = owner;}
    @Override
    public void windowActivated(WindowEvent e) {
        // Activation is the only event that registers the owner.
        owner.windowManager.register(owner);
        owner.markOpenTime();
    }
    @Override
    public void windowClosed(WindowEvent e) {
        owner.markOpenTime();
    }
    @Override
    public void windowClosing(WindowEvent e) {
        owner.markOpenTime();
    }
    @Override
    public void windowDeactivated(WindowEvent e) {
        owner.markOpenTime();
    }
    @Override
    public void windowDeiconified(WindowEvent e) {
        owner.markOpenTime();
    }
    @Override
    public void windowIconified(WindowEvent e) {
    }
    @Override
    public void windowOpened(WindowEvent e) {
        owner.markOpenTime();
    }
    /**
     * These focus callbacks fire only if the listener is also added with addWindowFocusListener;
     * addWindowListener alone never delivers them.
     */
    @Override
    public void windowLostFocus(WindowEvent e) {
    }
    @Override
    public void windowGainedFocus(WindowEvent e) { }
}
