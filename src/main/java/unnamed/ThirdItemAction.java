package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdItemAction implements ActionListener {
    final TreePopupMenu menu;

    ThirdItemAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.getEditActions().paste();
    }
}
