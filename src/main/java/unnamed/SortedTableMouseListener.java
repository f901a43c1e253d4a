package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a SortedTable's row makes it the selected index; leaving the table ends the hover. */
public class SortedTableMouseListener extends MouseAdapter {
  final SortedTable table;

  public SortedTableMouseListener(SortedTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    table.setSelectedIndex(table.rowAtPoint(e.getPoint()));
  }

  @Override
  public void mouseExited(MouseEvent e) {
    table.hoverRow = -1;
    table.repaint();
  }
}
