package unnamed;

/** Feature switches of the tables. */
public class Flags {
  /**
   * True, so that the sortable tables listen to clicks on their headers and the chooser asks
   * whether an entry opens as a file.
   */
  public static boolean isEnabled() {
    return true;
  }
}
