package unnamed;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/** A tree of searchable nodes. */
public class SearchTree extends JTree {
  private static final long serialVersionUID = 1L;

  /** A node's sort order: the row it shows on, or -1 while it is hidden. */
  public int getSortOrder(Object node) {
    return getRowForPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
  }

  /** Shows a node again after its children changed. */
  public void reloadNode(DefaultMutableTreeNode node) {
    ((DefaultTreeModel) getModel()).reload(node);
  }
}
