/*
 * Menu listener that calls refresh on the shared AppContext on each click, the same call that
 * ReloadAction makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
    final WindowMenuBar menuBar;

    RefreshAction(WindowMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppContext.getInstance().refresh();
    }
}
