package unnamed;

import java.util.Comparator;

import javax.swing.JTable;

/** Orders a column's values: numbers by value, anything else by its text, ignoring case. */
public class ColumnComparator implements Comparator<Object> {
  final JTable table;
  final String column;

  public ColumnComparator(JTable table, String column) {
    this.table = table;
    this.column = column;
  }

  @Override
  public int compare(Object a, Object b) {
    if (a instanceof Number && b instanceof Number)
      return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
  }
}
