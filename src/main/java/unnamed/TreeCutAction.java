/*
 * Cut item of the tree popup: the controller copies the selection and marks it for moving on
 * paste.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeCutAction implements ActionListener {
    final TreePopupMenu menu;

    TreeCutAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.getEditActions().cut();
    }
}
