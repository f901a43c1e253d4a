package unnamed;

import javax.swing.JButton;
import javax.swing.tree.DefaultMutableTreeNode;

/** The button shown at the right end of the folder tree row under the pointer; opens its menu. */
public class HoverButton extends JButton {
  private static final long serialVersionUID = 1L;

  DefaultMutableTreeNode node;

  public HoverButton() {
    super("...");
    setMargin(new java.awt.Insets(0, 2, 0, 2));
    setFocusable(false);
  }

  public void setNode(DefaultMutableTreeNode node) {
    this.node = node;
  }
}
