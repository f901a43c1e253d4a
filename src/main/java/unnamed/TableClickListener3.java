package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on a FilteredTable clears its filter, so that every row shows again. */
public class TableClickListener3 extends MouseAdapter {
  final FilteredTable table;

  public TableClickListener3(FilteredTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 2)
      table.dataModel.setFilter("");
  }
}
