package unnamed;

/** Flags of the scroll listener. */
public class ScrollAdjustFlags {
  /** Non-null, so that ScrollAdjustListener searches every ancestor for its scroll pane and refreshes once. */
  public static String[] controlFlags() {
    return new String[0];
  }
}
