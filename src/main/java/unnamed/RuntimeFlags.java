package unnamed;

/** Flags set while the program runs. */
public class RuntimeFlags {
  /** Set once the side panel's class has loaded. */
  public static Holder holder;
}
