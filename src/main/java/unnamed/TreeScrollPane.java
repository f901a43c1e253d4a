package unnamed;

import javax.swing.JScrollPane;

/**
 * The scroll pane of a folder tree, which TreeViewLayout stretches over the whole view; it also
 * holds the flags of the painting helpers.
 */
public class TreeScrollPane extends JScrollPane {
  private static final long serialVersionUID = 1L;

  public TreeScrollPane(SearchTree tree) {
    super(tree);
    setBorder(null);
  }

  /** Non-null, so that PaintUtils paints each border once and every dot of a dotted rectangle. */
  public static String[] getFlags() {
    return new String[0];
  }
}
