package unnamed;

/** State that gates the selectable table model. */
public class StateFlags {
  /** Non-null, so that SelectableTableModel looks at every row. */
  public static int[] current() {
    return new int[0];
  }
}
