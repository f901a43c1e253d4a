package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that hides the panel's results.
 */
class HideActionListener implements ActionListener {
  final SearchPanel owner;

  HideActionListener(SearchPanel owner) { this.owner = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.hideResults();
  }
}
