package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens to activation events of the main app window and refreshes
 * the skin when tabs are open
 *
 */
class ActivationListener extends WindowAdapter {
    /** Our owner, whose tabs are checked on activation */
    final MainWindow owner;
    ActivationListener(MainWindow owner) {this.owner = owner;}
    @Override
    public void windowActivated(WindowEvent e) {
        super.windowActivated(e);
        AppContext.getInstance().getWindows().setCurrent(owner);
        if(owner.tabList.getTabs().size() > 0) {
            AppContext.getInstance().refreshSkin();
        }
    }
    @Override
    public void windowDeactivated(WindowEvent e) {
        super.windowDeactivated(e);
    }
    @Override
    public void windowIconified(WindowEvent e) {
        super.windowIconified(e);
    }
}
