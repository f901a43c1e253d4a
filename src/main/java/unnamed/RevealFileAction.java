/*
 * Shows the selected file entry in the main window's file browser panel. It uses the path and name
 * of the document item registered for that entry's absolute path, then marks the tree's popup as
 * closed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

class RevealFileAction implements ActionListener {
    final TreePopupMenu menu;

    RevealFileAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        FileBrowserPanel session =
            AppContext.getInstance().getUi().getMainWindow()
                .getTabList().getFileBrowser();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) this.menu.tree.getLastSelectedPathComponent();
        // This is an exact class match, so only TreeFileEntry nodes are revealed.
        if (node.getUserObject().getClass().equals(TreeFileEntry.class)) {
            TreeFileEntry entry = (TreeFileEntry)node.getUserObject();
            DocumentItem file =
                AppContext.getInstance().getDocuments()
                    .findByPath(entry.getFile().getAbsolutePath());
            session.showFile(file.getPath(), file.getName());
            // The flag is cleared only when a file entry was shown; other node types leave it as
            // it was.
            this.menu.controller.setPopupOpen(false);
        }

    }
}
