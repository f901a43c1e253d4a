package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTextListener implements ActionListener {
  final SearchPanel owner;

  ClearTextListener(SearchPanel owner) { this.owner = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // Clearing the text fires a DocumentEvent, which reaches applySearch.
    owner.searchField.setText("");
  }
}
