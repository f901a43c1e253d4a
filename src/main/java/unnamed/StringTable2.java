package unnamed;

import javax.swing.JScrollPane;

/** The scroll pane of a folder tree, which TreeViewLayout stretches over the whole view. */
public class StringTable2 extends JScrollPane {
  private static final long serialVersionUID = 1L;

  public StringTable2(SearchTree tree) {
    super(tree);
    setBorder(null);
  }
}
