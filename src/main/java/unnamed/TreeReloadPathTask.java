/*
 * Runnable that looks up a tree node by path and reloads it, for queuing on the event thread.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

class TreeReloadPathTask implements Runnable {
    final String path;
    final SearchTree tree;

    TreeReloadPathTask(SearchTree tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    @Override
    public void run() {
        // A path missing from nodesByPath gives null, which reloadNode receives as is.
        DefaultMutableTreeNode n = this.tree.nodesByPath.get(this.path);
        this.tree.reloadNode(n);
    }
}
