/*
 * Builds a dialog whose left tree picks one of two pages shown in a card panel. Its Enable and
 * Disable buttons change the write permission of the files behind the entries selected in the
 * folder tree. The selection listener switches pages. The button listeners call apply, which walks
 * each file, and everything under it when the Read-only page's contents box is ticked. apply then
 * puts the number of changed files in the status label and refreshes the first page.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The tree options dialog, for the entries selected in the folder tree: its pages are picked in
 * a tree on the left; Enable and Disable set the read-only option of the selected entries.
 */
class ProjectSession extends JDialog {
  private static final long serialVersionUID = 1L;

  /**
   * The folder tree entries to act on; apply casts each to FileNode, so every entry must be one.
   */
  final List<DefaultMutableTreeNode> selection;
  final SearchTree folders;
  final PageTree tree = new PageTree();
  final CardPanel cardPanel = new CardPanel();
  final JLabel status = new JLabel(" ");
  final AccountPanel firstPanel;
  final OptionPanel secondPanel;
  DefaultMutableTreeNode currentNode;
  DefaultMutableTreeNode extraNode;
  DefaultMutableTreeNode otherNode;
  OptionPanel extraNodePanel;
  OptionPanel otherNodePanel;
  OptionPanel thirdNodePanel;
  long lastSelectionTime;

  ProjectSession(SearchTree folders, List<DefaultMutableTreeNode> selection) {
    super(SwingUtilities.getWindowAncestor(folders), "Tree options");
    this.folders = folders;
    this.selection = selection;
    firstPanel = new AccountPanel(this);
    secondPanel = new OptionPanel(this);
    TypedNode root = new TypedNode(TypedNode.Type.root, "Options");
    TypedNode first = new TypedNode(TypedNode.Type.leaf, "Selection");
    TypedNode second = new TypedNode(TypedNode.Type.leaf, "Read-only");
    root.add(first);
    root.add(second);
    tree.setModel(new javax.swing.tree.DefaultTreeModel(root));
    tree.setCellRenderer(new NodeTreeCellRenderer());
    // Each page is registered under its component name, the same key showPanel looks up later, so
    // a page's name must not change after this.
    cardPanel.add(firstPanel, firstPanel.getName());
    cardPanel.add(secondPanel, secondPanel.getName());
    tree.addTreeSelectionListener(new TreeNodeSelectionListener(this, first, firstPanel, second, secondPanel, null));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    button(buttons, "Enable").addActionListener(new EnableTreeOptionListener(this));
    button(buttons, "Disable").addActionListener(new DisableTreeOptionListener(this));
    button(buttons, "Hide").addActionListener(new HideTreeDialogListener(this));
    JPanel south = new JPanel(new BorderLayout());
    south.add(status, BorderLayout.WEST);
    south.add(buttons, BorderLayout.EAST);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), cardPanel);
    split.setDividerLocation(120);
    add(split);
    add(south, BorderLayout.SOUTH);
    // Row 0 is the root, so row 1 is the Selection leaf; selecting it here, after the listener is
    // added, lets the dialog open on a page.
    tree.setSelectionRow(1);
    setSize(520, 320);
    setLocationRelativeTo(getOwner());
  }

  static JButton button(JPanel panel, String text) {
    // JPanel.add returns the component it was given, so the cast hands back the new button for a
    // listener to be attached.
    return (JButton) panel.add(new JButton(text));
  }

  /** Makes the selected entries read-only (true) or writable (false); with the option's box, their contents too. */
  void apply(List<DefaultMutableTreeNode> selection, boolean readOnly) {
    // Sums, over the selected entries, the files whose permission actually changed, as counted by
    // the recursive apply below.
    int count = 0;
    for (DefaultMutableTreeNode node : selection)
      count += apply(((FileNode) node).getFile(), readOnly, secondPanel.contents.isSelected());
    // An empty selection gets its own message instead of a count of 0.
    status.setText(selection.isEmpty() ? "No entry selected in the folder tree"
        : (readOnly ? "Read-only: " : "Writable: ") + count + " entries");
    firstPanel.refreshState();
  }

  int apply(File file, boolean readOnly, boolean contents) {
    // setWritable returns false when the change fails, so such a file adds 0; for example, a
    // folder and its two files, all changed, give 3.
    int count = file.setWritable(!readOnly) ? 1 : 0;
    // listFiles gives null for a plain file or a failed listing, which ends the recursion there;
    // children are always entered with contents true, so the whole subtree is covered.
    File[] files = contents ? file.listFiles() : null;
    if (files != null)
      for (File child : files)
        count += apply(child, readOnly, true);
    return count;
  }

  /** Read-only by the owner's write bit where the system has one, as the owner may be root. */
  static boolean isReadOnly(File file) {
    try {
      return !Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OWNER_WRITE);
    } catch (Exception e) {
      // Reached when the file system has no POSIX permissions or the lookup fails; canWrite is
      // then the only test.
      return !file.canWrite();
    }
  }

  /** Pages keep no unsaved input, so each may be left at any time. */
  boolean canLeavePage() {
    return true;
  }

  void restoreSelection() {
    // currentNode must have been set before this is called, as the constructor leaves it null.
    tree.setSelectionPath(new TreePath(currentNode.getPath()));
  }

  /** The tree of pages. */
  static class PageTree extends JTree {
    private static final long serialVersionUID = 1L;

    DefaultMutableTreeNode getSelectedNode() {
      TreePath path = getSelectionPath();
      // Null when no page is selected.
      return path == null ? null : (DefaultMutableTreeNode) path.getLastPathComponent();
    }
  }

  /** Shows one page at a time. */
  static class CardPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    CardPanel() {
      super(new CardLayout());
    }

    void showPanel(Component page) {
      ((CardLayout) getLayout()).show(this, page.getName());
    }
  }
}
