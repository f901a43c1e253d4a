/*
 * Handles mouse input on the owner's list. Any press clears the list's selection, and a
 * right-button release opens a context menu for the list and its recent-file data at the pointer.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class RecentListMouseListener implements MouseListener {

    final RecentFilesPanel owner;

    RecentListMouseListener(RecentFilesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // The selection is cleared on every press, whatever the button.
        this.owner.list.clearSelection();
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON3) {
            // A new popup menu is built on each right-button release and is not reused.
            RecentListPopupMenu popupMenu = new RecentListPopupMenu(this.owner, this.owner.list, this.owner.recentList);
            popupMenu.show(this.owner.list, event.getX(), event.getY());
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
    }

    @Override
    public void mouseExited(MouseEvent event) {
    }
}
