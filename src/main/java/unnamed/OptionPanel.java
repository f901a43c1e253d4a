package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/** The tree options' page of the read-only option: whether it reaches into folders. */
public class OptionPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  final ProjectSession session;
  final JRadioButton alone = new JRadioButton("The selected entries alone", true);
  final JRadioButton contents = new JRadioButton("The selected entries and all they hold");
  final JLabel reach = new JLabel();

  OptionPanel(ProjectSession session) {
    super(new MigLayout("wrap"));
    this.session = session;
    setName(getClass().getName());
    add(new JLabel("Enable makes the selected entries read-only, Disable writable."));
    ButtonGroup group = new ButtonGroup();
    for (JRadioButton button : new JRadioButton[] { alone, contents }) {
      group.add(button);
      button.addItemListener(new CheckedStateListener(this));
      add(button);
    }
    add(reach);
    refreshState();
  }

  void refreshState() {
    reach.setText(contents.isSelected() ? "Folders pass the option on to all they hold."
        : "Folders keep the option to themselves.");
  }
}
