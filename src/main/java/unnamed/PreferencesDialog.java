/*
 * Builds a preferences dialog whose tree lists three pages, each added to the card panel under its
 * page name, with a TreeNodeChangeListener given the three page nodes. The divider between tree
 * and pages takes its saved place from SplitState when the dialog is built. setVisible writes the
 * place back whenever a shown dialog is hidden, so the next dialog built opens where this one was
 * left.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import widgets.SplitPane;

/**
 * The preferences of a main window: a tree of pages beside the chosen page, split by a divider
 * that is saved when the dialog hides and restored when another one opens.
 */
class PreferencesDialog extends JDialog {
  private static final long serialVersionUID = 1L;
  /**
   * Page names serve as tree labels, component names and card keys, so they must stay unique and
   * in step with the panels array below.
   */
  static final String[] PAGES = { "Settings", "Status", "Display" };

  final SettingsPanel settingsPanel = new SettingsPanel();
  final StatusPanel statusPanel = new StatusPanel();
  final ModePanel modePanel;
  /** The page of each node of the tree; the fourth to sixth and the extra node have none here. */
  Component firstNodePanel = settingsPanel, secondNodePanel = statusPanel, thirdNodePanel,
      fourthNodePanel, fifthNodePanel, sixthNodePanel, extraNodePanel;
  DefaultMutableTreeNode extraNode, currentNode;
  /** Null: TreeNodeChangeListener stops at the first node that matches. */
  static int[] flags;
  final ProjectSession.PageTree tree = new ProjectSession.PageTree();
  final ProjectSession.CardPanel cardPanel = new ProjectSession.CardPanel();
  final SplitPane split = new SplitPane(tree, cardPanel);
  final SplitState state = new SplitState("divider");

  PreferencesDialog(MainWindow owner) {
    super(owner, "Preferences");
    // The mode page needs the owner, so it is created here rather than with the other fields.
    thirdNodePanel = modePanel = new ModePanel(owner);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Preferences");
    // The order matches PAGES: panel i becomes the card for PAGES[i].
    Component[] panels = { firstNodePanel, secondNodePanel, thirdNodePanel };
    for (int i = 0; i < PAGES.length; i++) {
      root.add(new DefaultMutableTreeNode(PAGES[i]));
      panels[i].setName(PAGES[i]);
      cardPanel.add(panels[i], PAGES[i]);
    }
    tree.setModel(new DefaultTreeModel(root));
    tree.setRootVisible(false);
    // The last three slots are null because only three pages exist.
    tree.addTreeSelectionListener(new TreeNodeChangeListener(this, (DefaultMutableTreeNode) root.getChildAt(0),
        (DefaultMutableTreeNode) root.getChildAt(1), (DefaultMutableTreeNode) root.getChildAt(2), null, null, null));
    // Starts the tree with the first page's row selected.
    tree.setSelectionRow(0);
    cardPanel.setMinimumSize(new Dimension());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JCheckBox searchBox = new JCheckBox("Disable search",
        !AppContext.current().settings().isSearchEnabled());
    searchBox.addActionListener(new SettingCheckBoxListener(this, searchBox));
    buttons.add(searchBox);
    JButton close = new JButton("Close");
    close.addActionListener(new CloseDialogListener2(this));
    buttons.add(close);
    getRootPane().registerKeyboardAction(new NoOpActionListener(this),
        KeyStroke.getKeyStroke("ENTER"), JPanel.WHEN_IN_FOCUSED_WINDOW);
    add(split, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    new SplitStateRestorer().restore(new SplitPaneData(split), state);
  }

  /**
   * Static, so every dialog shares one value.
   */
  static int[] getFlags() {
    return flags;
  }

  static void setFlags(int[] flags) {
    PreferencesDialog.flags = flags;
  }

  void showDialog() {
    // Sizing and centring happen only while the dialog is hidden, so a dialog already open keeps
    // its size and place.
    if (!isVisible()) {
      pack();
      setLocationRelativeTo(getOwner());
    }
    setVisible(true);
  }

  /** Hiding saves the divider's place. */
  @Override
  public void setVisible(boolean visible) {
    // Saved only on the change from shown to hidden, not on repeated hides.
    if (!visible && isVisible())
      state.save(split.getDividerLocation());
    super.setVisible(visible);
  }
}
