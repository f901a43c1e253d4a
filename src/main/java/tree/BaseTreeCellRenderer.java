package tree;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/** Paints a tree row as its value's text, with the row's selection colours and a folder or leaf icon. */
public class BaseTreeCellRenderer extends TreeCellElement implements TreeCellRenderer {
  private static final long serialVersionUID = 1L;

  public TreeCellElement getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    setText(tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus));
    setIcon(leaf ? TreeIcons.LEAF_ICON : expanded ? TreeIcons.OPEN_ICON : TreeIcons.CLOSED_ICON);
    setOpaque(selected);
    setBackground(UIManager.getColor("Tree.selectionBackground"));
    setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));
    setFont(tree.getFont());
    return this;
  }
}
