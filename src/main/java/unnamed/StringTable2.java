package unnamed;

/** Flags of the painting helpers. */
public class StringTable2 {
  /** Non-null, so that PaintUtils paints each border once and every dot of a dotted rectangle. */
  public static String[] getFlags() {
    return new String[0];
  }
}
