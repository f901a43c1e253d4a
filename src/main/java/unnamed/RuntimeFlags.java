package unnamed;

/** Flags set while the program runs. */
public class RuntimeFlags {
  /** Set once the side panel's class has loaded. */
  public static Holder holder;

  /** The gate under which a pipe counts its buffered bytes in one step: on. */
  public static boolean countFlag() {
    return true;
  }

  /** The gate under which a pipe doubles its buffer only once: off, so it doubles until it fits. */
  public static boolean resizeFlag() {
    return false;
  }
}
