package unnamed;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** A tab row's mouse: hover style on enter and exit, select on press, drop a dragged tab on release. */
class HoverMouseListener extends MouseAdapter {
  final ItemRow row;
  final TabPanel view;
  final TabItem item;
  final boolean compact;

  HoverMouseListener(ItemRow row, TabPanel view, TabItem item, boolean compact) {
    this.row = row;
    this.view = view;
    this.item = item;
    this.compact = compact;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    row.scheduleUpdate();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    row.onMouseExit();
  }

  @Override
  public void mousePressed(MouseEvent e) {
    if (SwingUtilities.isLeftMouseButton(e))
      view.selectTab(row.getItem());
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    drop(row, view, e.getLocationOnScreen());
  }

  /** Ends a drag: moves the row's tab to the slot marked under the pointer, if any. */
  static void drop(ItemRow row, TabPanel view, Point screen) {
    if (!view.isDragging())
      return;
    int target = TabPanel.computeDropIndex(row, new Point(screen), view, false);
    view.setDragging(false);
    view.getDropWindow().dispose();
    TabPanel.getPreviewWindow().dispose();
    TabPanel.getDragState().setCursorType(CursorType.noWindow);
    if (target > -1)
      view.moveTab(row.getItem(), row.getItem().getIndex(), target);
  }
}
