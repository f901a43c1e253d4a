package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAction implements ActionListener {
    final UiThreads threads;

    ApplyAction(UiThreads threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        UiThreads.apply(threads.model, threads.view);
    }
}
