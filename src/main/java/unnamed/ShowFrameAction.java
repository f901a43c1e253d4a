package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class ShowFrameAction implements ActionListener {
    final JFrame frame;
    final WindowMenuBar threads;

    ShowFrameAction(WindowMenuBar threads, JFrame frame) {
        this.threads = threads;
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
