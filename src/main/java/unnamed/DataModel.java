/*
 * Keeps every added Credentials in all and the rows that match the filter in shown. Each add and
 * each setFilter rebuilds shown from all and tells listeners that the whole table changed.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/** Credentials as the rows of a FilteredTable: those whose name contains the filter text. */
public class DataModel extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  final ArrayList<Credentials> all = new ArrayList<>();
  final ArrayList<Credentials> shown = new ArrayList<>();
  String filter = "";

  public void add(Credentials credentials) {
    all.add(credentials);
    setFilter(filter);
  }

  public void setFilter(String filter) {
    this.filter = filter;
    shown.clear();
    // Matching ignores case and finds the filter anywhere in the name, so filter "Ad" keeps
    // "admin" and an empty filter keeps every row.
    for (Credentials c : all)
      if (c.getName().toLowerCase().contains(filter.toLowerCase()))
        shown.add(c);
    fireTableDataChanged();
  }

  @Override
  public int getRowCount() {
    return shown.size();
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public Class<?> getColumnClass(int column) {
    return Credentials.class;
  }

  @Override
  public Object getValueAt(int row, int column) {
    return shown.get(row);
  }
}
