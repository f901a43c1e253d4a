package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

class SelectNodeTask implements Runnable {
    final DefaultMutableTreeNode node;
    final SearchTree tree;

    SelectNodeTask(SearchTree tree, DefaultMutableTreeNode node) {
        this.tree = tree;
        this.node = node;
    }

    /** Shows a file just made in a browser's folder. */
    SelectNodeTask(FileBrowserPanel panel, FileEntry folder, String path) {
        this(panel.treeView, panel.treeView.findNode(folder.getPath()));
    }

    @Override
    public void run() {
        this.tree.reloadNode(this.node);
    }
}
