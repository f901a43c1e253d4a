package unnamed;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

/** The status page: the options as they stand, an option to flip, apply and reload. */
class StatusPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  final JTextArea status = new JTextArea(9, 30);
  final JCheckBox optionBox = SettingsPanel.box("Option", "option");

  StatusPanel() {
    super(new MigLayout("wrap 1"));
    status.setEditable(false);
    add(status);
    add(optionBox);
    optionBox.addActionListener(new OptionToggleListener(this, optionBox));
    JButton apply = new JButton("Apply");
    apply.addActionListener(new StatusApplyAction(this));
    add(apply, "split 3");
    JButton reload = new JButton("Reload");
    reload.addActionListener(new RunLaterAction(this));
    add(reload);
    JButton text = new JButton("Status text");
    text.addActionListener(new StatusTextAction(this));
    add(text);
    reloadContent();
  }

  /** Saves the options and applies them to every window. */
  void applyChanges() {
    AppContext.getInstance().applySettings();
    reloadContent();
  }

  /** Shows the settings file's name and every option. */
  void reloadContent() {
    status.setText("settings file: \"" + Settings.file.getPath() + "\"\n"
        + AppContext.getInstance().getSettings().describe());
  }
}
