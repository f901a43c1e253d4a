/*
 * Tracks tree selection changes. It stamps lastSelectionTime, which TreeMouseHandler's edit check
 * reads. It also updates the tree's currentDirectory from the selected node, or from the root when
 * nothing is selected.
 */
package unnamed;

import java.io.File;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeSelectionTracker implements TreeSelectionListener {
    final SearchTree owner;

    TreeSelectionTracker(SearchTree tree) {
        this.owner = tree;
    }

    @Override
    public void valueChanged(TreeSelectionEvent event) {
        // The time is stamped before any other work, so the press check sees every selection
        // change, including one that clears the selection.
        this.owner.lastSelectionTime = System.currentTimeMillis();
        TreePath path = this.owner.getSelectionPath();
        DefaultMutableTreeNode node = null;
        if (path != null) {
            node = (DefaultMutableTreeNode)path.getLastPathComponent();
        } else {
            node = this.owner.root;
        }

        // A folder entry contributes its own path.
        if (node.getUserObject().getClass().equals(TreeFolderEntry.class)) {
            TreeFolderEntry entry = (TreeFolderEntry)node.getUserObject();
            this.owner.currentDirectory = entry.getPath();
        }

        // A file entry contributes its parent directory, so /docs/a.txt yields /docs. Other entry
        // types leave currentDirectory unchanged.
        if (node.getUserObject().getClass().equals(TreeFileEntry.class)) {
            TreeFileEntry dir = (TreeFileEntry)node.getUserObject();
            this.owner.currentDirectory = new File(dir.getPath()).getParent();
        }
    }
}
