/*
 * Menu listener that shows a frame and brings it to the front. It packs the frame and positions it
 * relative to the last listed window only when the frame is hidden, so an already visible frame
 * keeps its size and position.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class ShowFrameAction implements ActionListener {
    final JFrame frame;
    final WindowMenuBar menuBar;

    ShowFrameAction(WindowMenuBar menuBar, JFrame frame) {
        this.menuBar = menuBar;
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!frame.isVisible()) {
            frame.pack();
            frame.setLocationRelativeTo(AppContext.getInstance().getUi().getWindows().getLast());
        }
        frame.setVisible(true);
        frame.toFront();
    }
}
