package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Updates a row's hover style as the pointer moves over its link. */
class LinkMotionListener extends MouseMotionAdapter {
  final ItemRow row;

  LinkMotionListener(ItemRow row) {
    this.row = row;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    ItemRow.triggerHoverUpdate(row);
  }
}
