/*
 * Reloads a folder from the popup: for a file, its parent node; for a folder, the node itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

class TreeReloadFolderAction implements ActionListener {
    final TreePopupMenu menu;

    TreeReloadFolderAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        Object o = this.menu.node.getUserObject();
        // Exact class comparison: subclasses of either entry type fall through, and nothing is
        // reloaded.
        if (o.getClass().equals(TreeFileEntry.class)) {
            this.menu.tree.reloadNode((DefaultMutableTreeNode)this.menu.node.getParent());
            return;
        }

        if (o.getClass().equals(TreeFolderEntry.class)) {
            this.menu.tree.reloadNode(this.menu.node);
        }

    }
}
