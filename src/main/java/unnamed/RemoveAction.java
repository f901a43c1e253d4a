package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveAction implements ActionListener {
    final UiThreads threads;

    RemoveAction(UiThreads threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        UiThreads.remove(threads.model, threads.view);
    }
}
