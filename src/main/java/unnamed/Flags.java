package unnamed;

/** Gates optional menu items and checks. */
public class Flags {
  /** True, so that the gated items are shown and the gated checks run. */
  public static boolean isEnabled() {
    return true;
  }
}
