package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/** A right click on a table's header drops its sorting: the rows return to the model's order. */
public class HeaderClickListener extends MouseAdapter {
  final JTable table;
  final JTableHeader header;

  public HeaderClickListener(JTable table, JTableHeader header) {
    this.table = table;
    this.header = header;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3)
      table.getRowSorter().setSortKeys(null);
  }
}
