package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
    final WindowMenuBar threads;

    RefreshAction(WindowMenuBar threads) {
        this.threads = threads;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppContext.getInstance().refresh();
    }
}
