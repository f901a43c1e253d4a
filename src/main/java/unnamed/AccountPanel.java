/*
 * Shows the session's selected files in a two-column table, naming each by file name or absolute
 * path as the radio buttons choose, with yes or no for read-only. The constructor lays out the
 * buttons, the table, an uneditable account field and a Browse button, then fills the table once.
 * refreshState rebuilds every row from the selection, and both update and bindData call it.
 */
package unnamed;

import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/** The tree options' first page: the selected entries and whether each is read-only. */
public class AccountPanel extends TreeNodePanel {
  private static final long serialVersionUID = 1L;

  final ProjectSession session;
  final ItemModel model = new ItemModel("Entry", "Read-only");
  /**
   * Both buttons join one group and names starts selected; refreshState tests only fullPaths, so
   * any other state gives bare file names.
   */
  final JRadioButton names = new JRadioButton("Names", true);
  final JRadioButton fullPaths = new JRadioButton("Full paths");
  /** The account picked with Browse, shown in accountField. */
  Credentials account;
  final JTextField accountField = new JTextField(16);

  AccountPanel(ProjectSession session) {
    this.session = session;
    ButtonGroup group = new ButtonGroup();
    for (JRadioButton button : new JRadioButton[] { names, fullPaths }) {
      group.add(button);
      // Each button gets its own listener bound to this panel.
      button.addItemListener(new TreeCheckedStateListener(this));
      add(button);
    }
    add(new JScrollPane(new JTable(model)), "newline, span, grow, push");
    accountField.setEditable(false);
    add(new JLabel("Account:"), "newline");
    add(accountField);
    JButton browse = new JButton("Browse...");
    browse.addActionListener(new BrowseActionListener(this));
    add(browse);
    // Fills the table from the selection, so rows exist before any update or bind arrives.
    refreshState();
  }

  /** Reads each selected entry's state again. */
  void refreshState() {
    // Clearing first keeps repeated refreshes from stacking duplicate rows.
    model.rows.clear();
    for (DefaultMutableTreeNode node : session.selection) {
      // Every selected node must be a FileNode, or this cast throws ClassCastException.
      File file = ((FileNode) node).getFile();
      model.addRow(new Object[] { fullPaths.isSelected() ? file.getAbsolutePath() : file.getName(),
          ProjectSession.isReadOnly(file) ? "yes" : "no" });
    }
    // Fired once, after all rows are in.
    model.fireTableDataChanged();
  }

  @Override
  public void update(DocumentItem item) {
    refreshState();
  }

  @Override
  public ItemModel getModel() {
    return model;
  }

  @Override
  public void bindData(DocumentItem item) {
    refreshState();
  }
}
