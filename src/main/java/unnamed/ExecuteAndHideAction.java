/*
 * Button listener that commits its ExecuteDialog and then hides it; if commit throws, the hide
 * step is skipped.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExecuteAndHideAction implements ActionListener {
    final ExecuteDialog owner;

    ExecuteAndHideAction(ExecuteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.commit();
        owner.setVisible(false);
    }
}
