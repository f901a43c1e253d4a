package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

class SelectNodeTask implements Runnable {
    final DefaultMutableTreeNode node;
    final SearchTree tree;

    SelectNodeTask(SearchTree tree, DefaultMutableTreeNode node) {
        this.tree = tree;
        this.node = node;
    }

    @Override
    public void run() {
        this.tree.reloadNode(this.node);
    }
}
