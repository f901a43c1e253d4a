package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a SortedTable's header re-sorts the rows, so its selected index no longer holds. */
public class HeaderMouseListener extends MouseAdapter {
  final SortedTable table;

  public HeaderMouseListener(SortedTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    table.setSelectedIndex(-1);
  }
}
