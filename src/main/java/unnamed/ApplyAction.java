/*
 * Menu listener that forwards each click to WindowMenuBar.apply with the model and view held by
 * its menu bar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAction implements ActionListener {
    final WindowMenuBar threads;

    ApplyAction(WindowMenuBar threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WindowMenuBar.apply(threads.model, threads.view);
    }
}
