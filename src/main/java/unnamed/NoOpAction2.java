package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpAction2 implements ActionListener {
    final TreePopupMenu menu;

    NoOpAction2(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
    }
}
