package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that hides the panel's results; the field names the owning SearchPanel.
 */
class HideActionListener implements ActionListener {
  final SearchPanel padding;

  HideActionListener(SearchPanel owner) { this.padding = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    padding.hideResults();
  }
}
