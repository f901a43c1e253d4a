package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import widgets.SplitPane;

/**
 * The preferences of a main window: a list of pages beside the chosen page, split by a divider
 * that is saved when the dialog hides and restored when another one opens.
 */
class PreferencesDialog extends JDialog {
  private static final long serialVersionUID = 1L;
  static final String[] PAGES = { "Settings", "Status", "Display" };

  final SettingsPanel settingsPanel = new SettingsPanel();
  final StatusPanel statusPanel = new StatusPanel();
  final ModePanel modePanel;
  final JList<String> pageList = new JList<String>(PAGES);
  final JPanel pages = new JPanel(new CardLayout());
  final SplitPane split = new SplitPane(pageList, pages);
  final SplitState state = new SplitState("divider");

  PreferencesDialog(MainWindow owner) {
    super(owner, "Preferences");
    modePanel = new ModePanel(owner);
    pages.add(settingsPanel, PAGES[0]);
    pages.add(statusPanel, PAGES[1]);
    pages.add(modePanel, PAGES[2]);
    pageList.addListSelectionListener(
        e -> ((CardLayout) pages.getLayout()).show(pages, pageList.getSelectedValue()));
    pageList.setSelectedIndex(0);
    pages.setMinimumSize(new Dimension());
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

  void showDialog() {
    if (!isVisible()) {
      pack();
      setLocationRelativeTo(getOwner());
    }
    setVisible(true);
  }

  /** Hiding saves the divider's place. */
  @Override
  public void setVisible(boolean visible) {
    if (!visible && isVisible())
      state.save(split.getDividerLocation());
    super.setVisible(visible);
  }
}
