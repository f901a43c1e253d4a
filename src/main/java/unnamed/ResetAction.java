/*
 * Menu listener that passes only its menu bar's view, without the model, to the static
 * WindowMenuBar.reset.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction implements ActionListener {
    final WindowMenuBar threads;

    ResetAction(WindowMenuBar threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WindowMenuBar.reset(threads.view);
    }
}
