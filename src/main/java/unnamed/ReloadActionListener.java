package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards reload actions to the owning panel.
class ReloadActionListener implements ActionListener {
  final SearchPanel owner;

  ReloadActionListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // Delegates each reload click straight to the panel with no extra checks.
    owner.reload();
  }
}
