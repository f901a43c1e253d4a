/*
 * Button listener that hands each click to its StatusPanel's applyChanges, which applies the
 * settings and then refreshes the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusApplyAction implements ActionListener {
    final StatusPanel owner;

    StatusApplyAction(StatusPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.applyChanges();
    }
}
