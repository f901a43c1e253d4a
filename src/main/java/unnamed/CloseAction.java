/*
 * Listener that, on each click, resets the shared application state before asking the application
 * context to close.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction implements ActionListener {
    final WelcomePanel owner;

    CloseAction(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.getInstance().getState().reset();
        AppContext.getInstance().close();
    }
}
