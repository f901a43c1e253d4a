package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The close link on a slim tab row: closes its tab. */
class LinkActionListener implements ActionListener {
  final ItemRow row;
  final TabPanel view;
  final TabItem item;

  LinkActionListener(ItemRow row, TabPanel view, TabItem item) {
    this.row = row;
    this.view = view;
    this.item = item;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    view.closeTab(row.getItem(), false);
  }
}
