/*
 * Reloads one tree node, either in a SearchTree or in a file browser's path navigator. Each
 * constructor sets exactly one of tree and navigator, and run picks by tree.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

class ReloadNodeTask implements Runnable {
    final DefaultMutableTreeNode node;
    final SearchTree tree;
    final PathNavigator navigator;

    ReloadNodeTask(SearchTree tree, DefaultMutableTreeNode node) {
        this.tree = tree;
        this.node = node;
        this.navigator = null;
    }

    /** Shows a file just made in a browser's folder. */
    ReloadNodeTask(FileBrowserPanel panel, TreeFolderEntry folder, String path) {
        this.tree = null;
        this.navigator = panel.treeView;
        // The node is looked up by the folder's path when the task is made, not when it runs.
        this.node = navigator.findNode(folder.getPath());
    }

    @Override
    public void run() {
        if (this.tree != null)
            this.tree.reloadNode(this.node);
        else
            this.navigator.reloadNode(this.node);
    }
}
