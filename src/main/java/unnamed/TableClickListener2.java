package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** A click on a row of the ping monitor's summary shows that target's graphs. */
public class TableClickListener2 extends MouseAdapter {
  final SummaryTable table;

  public TableClickListener2(SummaryTable table) {
    this.table = table;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    int row = table.rowAtPoint(e.getPoint());
    PingMonitor monitor = (PingMonitor) SwingUtilities.getAncestorOfClass(PingMonitor.class, table);
    if (row >= 0 && monitor != null)
      monitor.select(monitor.targets.get(table.convertRowIndexToModel(row)));
  }
}
