package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondItemAction implements ActionListener {
    final TreePopupMenu menu;

    SecondItemAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.getEditActions().copy();
    }
}
