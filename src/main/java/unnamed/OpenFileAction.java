/*
 * Opens the file behind the tree's selected node. When that node holds a TreeFileEntry, its
 * absolute path is resolved through the document registry, and the registered item's path is
 * passed to Document.open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

class OpenFileAction implements ActionListener {
    final TreePopupMenu menu;

    OpenFileAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        AppContext.getInstance().getUi().getMainWindow()
            .getTabList().getFileBrowser();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) this.menu.tree.getLastSelectedPathComponent();
        // This is an exact class match, so subclasses of TreeFileEntry and all other node types
        // are ignored.
        if (node.getUserObject().getClass().equals(TreeFileEntry.class)) {
            TreeFileEntry entry = (TreeFileEntry)node.getUserObject();
            DocumentItem file =
                AppContext.getInstance().getDocuments()
                    .findByPath(entry.getFile().getAbsolutePath());
            Document.open(new File(file.getPath()));
        }

    }
}
