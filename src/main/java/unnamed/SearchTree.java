package unnamed;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/** A tree whose nodes can be shown again after their children changed. */
public class SearchTree extends JTree {
  private static final long serialVersionUID = 1L;

  public void reloadNode(DefaultMutableTreeNode node) {
    ((DefaultTreeModel) getModel()).reload(node);
  }
}
