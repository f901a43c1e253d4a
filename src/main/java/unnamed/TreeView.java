package unnamed;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A folder tree of the side panel in its scroll pane, with the hover button that
 * TreeViewLayout places on the row under the pointer.
 */
public class TreeView extends JPanel {
  private static final long serialVersionUID = 1L;

  final TreeViewLayout layout = new TreeViewLayout();
  final HoverButton button = new HoverButton();
  final SearchTree tree;
  final SearchTree model;

  public TreeView(SearchPanel panel, boolean search) {
    setLayout(layout);
    tree = new SearchTree(panel, this, search);
    model = tree;
    button.setVisible(false);
    button.addActionListener(e -> {
      if (!tree.getSelectedNodes().contains(button.node))
        tree.setSelectionPath(tree.getPathForNode(button.node));
      tree.popupMenu = new TreePopupMenu(tree, button.node, panel.getTreeController(), false, search);
      tree.popupMenu.show(button, 0, button.getHeight());
    });
    add(button);
    add(new TreeScrollPane(tree));
  }

  /** A project store change: reads the named folder again, once the event is handled. */
  public void update(NamedRecord record) {
    SwingUtilities.invokeLater(new TreeReloadPathTask(tree, record.getName()));
  }

  /** The hover button overlaps the scroll pane. */
  @Override
  public boolean isOptimizedDrawingEnabled() {
    return false;
  }

  public SearchTree getSearchTree() {
    return tree;
  }

  public SearchTree getTree() {
    return tree;
  }

  public HoverButton getButton() {
    return button;
  }

  public TreeViewLayout getHandler() {
    return layout;
  }
}
