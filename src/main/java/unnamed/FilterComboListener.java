package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The side panel's filter box: keeps the chosen filter in the tree options. */
class FilterComboListener implements ActionListener {
  final SearchPanel owner;

  FilterComboListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    AppContext.getInstance().getOptions().filterMode = Modes.firstFilter + owner.filterCombo.getSelectedIndex();
  }
}
