/*
 * Button listener that hands each click to its BuildDialog's apply method without hiding the
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuildAction implements ActionListener {
    final BuildDialog owner;

    BuildAction(BuildDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.apply();
    }
}
