/*
 * Listener that posts a DeferredRefreshTask to AppContext.tasks; that task calls updateContent on
 * the WelcomePanel held here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeferredRefreshAction implements ActionListener {
    final WelcomePanel owner;

    DeferredRefreshAction(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.tasks.post(new DeferredRefreshTask(this));
    }
}
