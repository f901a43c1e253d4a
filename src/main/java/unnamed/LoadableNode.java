package unnamed;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

import tree.TreeIcons;

/** A tree node whose content may still be loading, or may have failed to load. */
public class LoadableNode extends DefaultMutableTreeNode {
  private static final long serialVersionUID = 1L;

  boolean loading;
  boolean failed;

  public LoadableNode(Object userObject) {
    super(userObject);
  }

  public boolean isLoading() {
    return loading;
  }

  public boolean isFailed() {
    return failed;
  }

  public ImageIcon getLoaderIcon() {
    return TreeIcons.LEAF_ICON;
  }
}
