/*
 * Menu listener that shows a frame like ShowFrameAction does, but positions a hidden frame
 * relative to the main window. It then reads the display bounds, and a zero width or height opens
 * a SetupDialog for the display, the frame and the menu bar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class ShowFrameCheckAction implements ActionListener {
    final JFrame frame;
    final WindowMenuBar threads;

    ShowFrameCheckAction(WindowMenuBar threads, JFrame frame) {
        this.threads = threads;
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!frame.isVisible()) {
            frame.pack();
            frame.setLocationRelativeTo(AppContext.getInstance().getUi().getWindows().getMainWindow());
        }
        frame.setVisible(true);
        frame.toFront();
        Bounds bounds = AppContext.getInstance().getDisplay().getBounds();
        // The check runs on every click after the frame is shown, so the dialog can open over a
        // frame that is already visible.
        if (bounds.getWidth() == 0 || bounds.getHeight() == 0) {
            new SetupDialog(AppContext.getInstance().getDisplay(), frame, threads);
        }
    }
}
