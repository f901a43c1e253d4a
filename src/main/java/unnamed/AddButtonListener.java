package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The side panel's add button: creates a folder in the selected one. */
class AddButtonListener implements ActionListener {
  final SearchPanel owner;

  AddButtonListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.createFolder();
  }
}
