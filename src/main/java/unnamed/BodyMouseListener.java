/*
 * On a mouse press, selects just the table row under the pointer.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a BodyTable's row selects that row. */
public class BodyMouseListener extends MouseAdapter {
  final BodyTable table;
  final RecentFilesPanel owner;
  final BodyModel model;

  public BodyMouseListener(BodyTable table, RecentFilesPanel owner, BodyModel model) {
    this.table = table;
    this.owner = owner;
    this.model = model;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    int row = table.rowAtPoint(e.getPoint());
    // rowAtPoint gives -1 below the last row or on an empty table, and then the selection is left
    // as it was.
    if (row >= 0)
      table.setRowSelectionInterval(row, row);
  }
}
