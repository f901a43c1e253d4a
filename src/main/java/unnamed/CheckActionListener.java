package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The recursive check box of an OptionsDialog: its options follow it. */
class CheckActionListener implements ActionListener {
  final OptionsDialog owner;

  CheckActionListener(OptionsDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.updateOptionsEnabled();
  }
}
