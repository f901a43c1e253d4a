package unnamed;

/** Flags of the striped renderer. */
public class StripedRendererFlags {
  /** Null, so that StripedTableCellRenderer keeps the highlight it sets. */
  public static int[] getFlags() {
    return null;
  }
}
