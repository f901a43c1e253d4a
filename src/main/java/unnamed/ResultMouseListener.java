package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on a result opens it. */
class ResultMouseListener extends MouseAdapter {
  final ResultTable table;

  ResultMouseListener(ResultTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 2 && table.getSelectedRow() > -1)
      table.openSelected();
  }
}
