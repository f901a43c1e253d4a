package unnamed;

/** The model of a SortedTable: rows of values under named columns. */
public class ItemModel extends SortableModel {
  private static final long serialVersionUID = 1L;

  public ItemModel(String... columnNames) {
    super(columnNames);
  }

  public String columnName(int column) {
    return getColumnId(column);
  }
}
