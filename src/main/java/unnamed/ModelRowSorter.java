package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/** Sorts a table's rows; a SortableTable or ColumnSortTable learns which column is sorted. */
public class ModelRowSorter<M extends TableModel> extends TableRowSorter<M> {
  final JTable table;

  public ModelRowSorter(JTable table, M model) {
    super(model);
    this.table = table;
  }

  @Override
  public void toggleSortOrder(int column) {
    super.toggleSortOrder(column);
    if (table instanceof SortableTable)
      ((SortableTable) table).setSortColumn(column);
    else if (table instanceof ColumnSortTable)
      ((ColumnSortTable) table).setSortColumn(column);
  }
}
