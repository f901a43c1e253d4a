/*
 * Every drag event on a tab's row goes to drag, which does nothing unless the panel allows
 * dragging. Otherwise it marks the panel as dragging and as the shared drag state's active panel.
 * It then computes a drop index when the pointer is inside the panel, or shows a preview when it
 * is outside.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/** Drags a tab's row: marks where it would drop in its strip, or shows a preview outside it. */
class RowMotionListener extends MouseMotionAdapter {
  final ItemRow row;
  final TabPanel view;

  RowMotionListener(ItemRow row, TabPanel view) {
    this.row = row;
    this.view = view;
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    drag(row, view, e.getLocationOnScreen());
  }

  static void drag(ItemRow row, TabPanel view, Point screen) {
    if (!view.isDraggable())
      return;
    view.setDragging(true);
    TabPanel.getDragState().activePanel = view;
    row.updateCursor();
    // convertPointFromScreen changes its argument in place, so a copy is converted, and the later
    // calls get fresh copies of the screen point.
    Point p = new Point(screen);
    SwingUtilities.convertPointFromScreen(p, view);
    if (view.contains(p))
      TabPanel.computeDropIndex(row, new Point(screen), view, true);
    else
      TabPanel.showPreview(row, new Point(screen), view);
  }
}
