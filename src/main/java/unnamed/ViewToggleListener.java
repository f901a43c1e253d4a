/*
 * When its toggle button fires while selected, copies the SearchPanel's selectedMode into
 * currentMode; a deselecting click leaves the mode as it is.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// UI event handler forwarding selections to the parent panel.
class ViewToggleListener implements ActionListener {
  final ToggleButton item;
  final SearchPanel owner;

  ViewToggleListener(SearchPanel owner, ToggleButton item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // The inequality check skips the write when both modes already match, so repeated clicks
    // change nothing.
    if (item.getModel().isSelected() && ((owner.currentMode != owner.selectedMode)))
      owner.currentMode = owner.selectedMode;
  }
}
