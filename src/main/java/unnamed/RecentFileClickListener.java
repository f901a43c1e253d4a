/*
 * Selects a recent file when its entry is released with the left mouse button. The owner's path
 * label and tooltip show the path, the path moves to the front of the recent list and into the
 * history, and the owner refreshes. The highlight colours are then reset, the menu is hidden, and
 * the path's item moves to the front of the owner's item list and to the index given by the recent
 * list's size in the menu. Every other mouse event is ignored.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

class RecentFileClickListener implements MouseListener {

    private static final String pathLabelPrefix
            = ""
            .intern();
    final RecentFilesPanel owner;
    final String path;
    final RecentFileList recentList;
    final JLabel label;
    final Color color;
    final RecentFileMenuItem item;
    final JPopupMenu menu;

    RecentFileClickListener(
            RecentFilesPanel owner,
            String path,
            RecentFileList recentList,
            JLabel label,
            Color color,
            RecentFileMenuItem item,
            JPopupMenu menu) {
        this.owner = owner;
        this.path = path;
        this.recentList = recentList;
        this.label = label;
        this.color = color;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
    }

    @Override
    public void mousePressed(MouseEvent event) {
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // Only BUTTON1 acts; a right or middle release leaves all state unchanged.
        if (event.getButton() == MouseEvent.BUTTON1) {
            this.owner.pathLabel.setText(pathLabelPrefix + new File(this.path).getAbsolutePath());
            this.owner.pathLabel.setToolTipText(this.path);
            this.recentList.moveToFront(this.path);
            this.owner.history.add(this.path);
            this.owner.refresh();
            this.label.setBackground(this.color);
            this.item.setBackground(this.color);
            this.menu.setVisible(false);
            // The item is looked up by path after refresh rather than taken from the item field.
            RecentFileMenuItem selectedItem = this.owner.findItem(this.path);
            this.owner.items.remove(selectedItem);
            this.owner.items.add(0, selectedItem);
            // The item is removed before it is inserted, so it appears only once in the menu, at
            // index size()-1 of the recent list.
            this.menu.remove(selectedItem);
            this.menu.insert(selectedItem, this.recentList.size() - 1);
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
    }

    @Override
    public void mouseExited(MouseEvent event) {
    }
}
