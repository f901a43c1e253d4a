package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveAction implements ActionListener {
    final WindowMenuBar threads;

    RemoveAction(WindowMenuBar threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WindowMenuBar.remove(threads.model, threads.view);
    }
}
