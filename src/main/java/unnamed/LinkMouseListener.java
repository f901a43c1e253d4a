package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Keeps a slim row's hover style while the pointer is on its close link. */
class LinkMouseListener extends MouseAdapter {
  final ItemRow row;
  final TabItem item;
  final TabPanel view;

  LinkMouseListener(ItemRow row, TabItem item, TabPanel view) {
    this.row = row;
    this.item = item;
    this.view = view;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    row.scheduleUpdate();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    row.onMouseExit();
  }
}
