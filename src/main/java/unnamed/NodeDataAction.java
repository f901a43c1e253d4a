/*
 * Menu action that reads the user object of the popup menu's node when chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NodeDataAction implements ActionListener {
    final TreePopupMenu menu;

    NodeDataAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.node.getUserObject();
    }
}
