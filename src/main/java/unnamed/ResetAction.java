package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction implements ActionListener {
    final UiThreads threads;

    ResetAction(UiThreads threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        UiThreads.reset(threads.view);
    }
}
