/*
 * Button listener that commits its BuildDialog and then hides it; if commit throws, the dialog is
 * not hidden.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuildAndHideAction implements ActionListener {
    final BuildDialog owner;

    BuildAndHideAction(BuildDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.commit();
        owner.setVisible(false);
    }
}
