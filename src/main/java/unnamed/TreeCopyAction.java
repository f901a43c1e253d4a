/*
 * Copy item of the tree popup: the controller puts the selected nodes' files on its clipboard.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeCopyAction implements ActionListener {
    final TreePopupMenu menu;

    TreeCopyAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.getEditActions().copy();
    }
}
