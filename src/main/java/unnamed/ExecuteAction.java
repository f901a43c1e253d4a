/*
 * Button listener that runs its ExecuteDialog's apply method on each click and leaves the dialog
 * visible.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExecuteAction implements ActionListener {
    final ExecuteDialog owner;

    ExecuteAction(ExecuteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.apply();
    }
}
