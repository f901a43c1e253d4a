/*
 * Paste item of the tree popup: the controller copies or moves the clipboard's files into the
 * target folder.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreePasteAction implements ActionListener {
    final TreePopupMenu menu;

    TreePasteAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.getEditActions().paste();
    }
}
