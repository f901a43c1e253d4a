package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstItemAction implements ActionListener {
    final TreePopupMenu menu;

    FirstItemAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.getEditActions().cut();
    }
}
