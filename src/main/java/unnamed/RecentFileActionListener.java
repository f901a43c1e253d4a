/*
 * Handles a chosen action on a recent-file entry by opening a chooser dialog at that entry's path
 * in the active window. If the user approves, the selected path is moved to the front of the
 * shared recent list, and its menu item is created or moved so that the popup menu and the owner's
 * item list follow that order. The owner's path label, tooltip and history are then updated.
 * Whether or not the dialog was approved, the entry's highlight is reset to the stored colour and
 * the owner's popup is shown again.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

class RecentFileActionListener implements ActionListener {

    private static final String pathLabelPrefix
            = "".intern();
    final RecentFilesPanel owner;
    final String path;
    final RecentFileList recentList;
    final JPopupMenu menu;
    final Component component;
    final JLabel label;
    final Color color;
    final RecentFileMenuItem item;

    RecentFileActionListener(
            RecentFilesPanel owner,
            String path,
            RecentFileList recentList,
            JPopupMenu menu,
            Component component,
            JLabel label,
            Color color,
            RecentFileMenuItem item) {
        this.owner = owner;
        this.path = path;
        this.recentList = recentList;
        this.menu = menu;
        this.component = component;
        this.label = label;
        this.color = color;
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String[] names = RecentFilesPanel.getNames();
        MainWindow window = AppContext.getInstance().session().workspace().activeWindow();
        // The chooser opens at this entry's path, and its result decides all updates below.
        ChooserDialog chooser = this.owner.openChooser(this.path, window);
        if (chooser.getResult() == ChooserDialog.APPROVED) {
            String selectedPath = chooser.getSelectedPath();
            // This is read before moveToFront, so it tells whether the path was listed before this
            // selection.
            boolean known = this.recentList.contains(selectedPath);
            this.recentList.moveToFront(selectedPath);
            this.owner.refresh();
            RecentFileMenuItem existing = this.owner.findItem(selectedPath);
            if (!known) {
                RecentFileMenuItem created = this.owner.createItem(this.recentList, this.menu, this.component, selectedPath);
                // The menu index comes from the recent list's size after moveToFront. With 4
                // listed paths, the new item goes to menu position 3.
                this.menu.insert(created, this.recentList.size() - 1);
                this.owner.items.remove(existing);
                this.owner.items.add(0, created);
            }

            // an existing entry is moved to the front of the menu and the item list
            if ((known || names != null) && existing != null) {
                // The item is removed first so that the insert does not leave a second copy in the
                // menu.
                this.menu.remove(existing);
                this.menu.insert(existing, this.recentList.size() - 1);
                this.owner.items.remove(existing);
                this.owner.items.add(0, existing);
            }

            this.owner.pathLabel.setText(pathLabelPrefix + new File(selectedPath).getAbsolutePath());
            this.owner.pathLabel.setToolTipText(selectedPath);
            this.owner.history.add(selectedPath);
            this.owner.refresh();
        }

        // This runs even when the chooser is cancelled, so the highlight is always reset and the
        // popup reappears.
        this.label.setBackground(this.color);
        this.item.setBackground(this.color);
        this.owner.popup.setVisible(true);
    }
}
