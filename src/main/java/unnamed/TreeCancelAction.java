/*
 * A menu item that does nothing on click; choosing it only closes the popup, as any menu item
 * does.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeCancelAction implements ActionListener {
    final TreePopupMenu menu;

    TreeCancelAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
    }
}
