/*
 * Toolbar listener that does not act on the click itself but posts a DeferredTask to
 * AppContext.tasks.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeferredAction implements ActionListener {
    final ToolbarPanel owner;

    DeferredAction(ToolbarPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.tasks.post(new DeferredTask(this));
    }
}
