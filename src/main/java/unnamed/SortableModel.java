/*
 * A Swing table model that keeps each row as the exact array passed to addRow, in insertion order,
 * and reads cells straight out of those arrays with no copying or sorting of its own.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/** Rows of values under column ids; the ids are also the column names. */
public class SortableModel extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  final String[] columnIds;
  final ArrayList<Object[]> rows = new ArrayList<>();

  public SortableModel(String... columnIds) {
    this.columnIds = columnIds;
  }

  public String getColumnId(int column) {
    return columnIds[column];
  }

  /**
   * Appends the row and notifies listeners of one inserted row at its index; adding a third row
   * fires first and last index 2. Each array should hold one value per column, since getValueAt
   * indexes it directly.
   */
  public void addRow(Object... values) {
    rows.add(values);
    fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
  }

  @Override
  public int getRowCount() {
    return rows.size();
  }

  @Override
  public int getColumnCount() {
    return columnIds.length;
  }

  @Override
  public String getColumnName(int column) {
    return columnIds[column];
  }

  @Override
  public Object getValueAt(int row, int column) {
    return rows.get(row)[column];
  }
}
