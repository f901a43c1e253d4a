/*
 * Listener that asks the shared AppContext instance to open on each click of the welcome panel's
 * control.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenAction implements ActionListener {
    final WelcomePanel owner;

    OpenAction(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.getInstance().open();
    }
}
