package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

class SelectByNameTask implements Runnable {
    final String name;
    final SearchTree tree;

    SelectByNameTask(SearchTree tree, String name) {
        this.tree = tree;
        this.name = name;
    }

    @Override
    public void run() {
        DefaultMutableTreeNode n = this.tree.nodesByPath.get(this.name);
        this.tree.reloadNode(n);
    }
}
