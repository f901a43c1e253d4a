/*
 * Menu action that sets the popup menu's tree to stop showing hidden entries; ShowAction sets the
 * same flag back.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideAction implements ActionListener {
    final TreePopupMenu menu;

    HideAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.tree.setShowHidden(false);
    }
}
