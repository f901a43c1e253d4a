package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The side panel's secondary button: shows the mode button's other text. */
class SecondaryButtonListener implements ActionListener {
  final SearchPanel owner;

  SecondaryButtonListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.updateModeButton(true);
  }
}
