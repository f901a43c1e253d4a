package unnamed;

/** Switches of the string list model. */
public class Toggles {
  /** True, so that StringListTableModel stops at the first equal value. */
  public static boolean isEnabled() {
    return true;
  }
}
