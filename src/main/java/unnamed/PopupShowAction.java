/*
 * Menu action that queues a PopupShowTask with invokeLater, so showSelected runs after the current
 * menu event has finished.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class PopupShowAction implements ActionListener {
    final TreePopupMenu menu;

    PopupShowAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        SwingUtilities.invokeLater(new PopupShowTask(this));
    }
}
