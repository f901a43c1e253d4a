/*
 * Refresh item of the tree popup: asks the menu's tree to refresh.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeRefreshAction implements ActionListener {
    final TreePopupMenu menu;

    TreeRefreshAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.tree.refresh();
    }
}
