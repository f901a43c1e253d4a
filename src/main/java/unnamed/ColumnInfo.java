package unnamed;

import org.model.Token;

/** Column tokens of the tables. */
public class ColumnInfo {
  /** Null, so that SortableTable sets up every column. */
  public static Token[] tokens() {
    return null;
  }
}
