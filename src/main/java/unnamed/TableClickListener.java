package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a table draws its rows anew. */
public class TableClickListener extends MouseAdapter {
  final AlternatingRowTable table;

  public TableClickListener(AlternatingRowTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    table.repaint();
  }
}
