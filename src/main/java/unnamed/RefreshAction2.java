package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction2 implements ActionListener {
    final TreePopupMenu menu;

    RefreshAction2(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.tree.refresh();
    }
}
