package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Drags a tab by its grip. */
class HandleMotionListener extends MouseMotionAdapter {
  final ItemRow row;

  HandleMotionListener(ItemRow row) {
    this.row = row;
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    RowMotionListener.drag(row, row.view, e.getLocationOnScreen());
  }
}
