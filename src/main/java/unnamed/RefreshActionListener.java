package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards refresh requests to the owning panel.
class RefreshActionListener implements ActionListener {
  final SearchPanel owner;

  RefreshActionListener(SearchPanel owner) { this.owner = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // Delegates each refresh click straight to the panel with no extra checks.
    owner.refresh();
  }
}
