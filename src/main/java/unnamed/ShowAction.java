/*
 * Menu action that sets the popup menu's tree to show hidden entries; HideAction clears it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAction implements ActionListener {
    final TreePopupMenu menu;

    ShowAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.tree.setShowHidden(true);
    }
}
