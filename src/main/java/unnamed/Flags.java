package unnamed;

/** Feature switches of the tables. */
public class Flags {
  /** True, so that the sortable tables listen to clicks on their headers. */
  public static boolean isEnabled() {
    return true;
  }
}
