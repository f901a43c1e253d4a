/*
 * Popup menu listener that clears the controller's popup-open flag when the menu hides or is
 * cancelled, and ignores the becoming-visible event. It does the same as PopupCloseListener but is
 * built from a tree instead of a mouse handler.
 */
package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class TreePopupCloseListener implements PopupMenuListener {
    final SearchTree tree;
    final TreeController controller;

    TreePopupCloseListener(SearchTree tree, TreeController controller) {
        this.tree = tree;
        this.controller = controller;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        this.controller.setPopupOpen(false);
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent event) {
        this.controller.setPopupOpen(false);
    }
}
