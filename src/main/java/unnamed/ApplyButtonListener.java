package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** OK of an OptionsDialog: sets the permission bits on the server. */
class ApplyButtonListener implements ActionListener {
  final OptionsDialog owner;

  ApplyButtonListener(OptionsDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.applyChanges();
  }
}
