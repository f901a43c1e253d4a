package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** The drag grip's mouse: selects the tab on press and drops it on release. */
class HandleMouseListener extends MouseAdapter {
  final ItemRow row;
  final TabPanel view;
  final TabItem item;

  HandleMouseListener(ItemRow row, TabPanel view, TabItem item) {
    this.row = row;
    this.view = view;
    this.item = item;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    view.selectTab(row.getItem());
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    HoverMouseListener.drop(row, view, e.getLocationOnScreen());
  }
}
