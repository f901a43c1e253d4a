/*
 * Status-panel listener that posts a RunLaterTask to AppContext.tasks; that task calls
 * reloadContent on this action's owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunLaterAction implements ActionListener {
    final StatusPanel owner;

    RunLaterAction(StatusPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.tasks.post(new RunLaterTask(this));
    }
}
