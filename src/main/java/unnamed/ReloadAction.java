/*
 * Welcome-panel listener that calls refresh on the shared AppContext, the same call that
 * RefreshAction makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadAction implements ActionListener {
    final WelcomePanel owner;

    ReloadAction(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.getInstance().refresh();
    }
}
