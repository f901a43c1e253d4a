/*
 * Clears the controller's popup-open flag once the context menu built by TreeMouseHandler hides or
 * is cancelled. This pairs with the setPopupOpen(true) made right after that menu is shown.
 * Clearing twice is harmless, since the flag is only ever set to false here.
 */
package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCloseListener implements PopupMenuListener {
    final TreeMouseHandler owner;
    final TreeController menu;

    PopupCloseListener(TreeMouseHandler owner, TreeController menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        this.menu.setPopupOpen(false);
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent event) {
        this.menu.setPopupOpen(false);
    }
}
