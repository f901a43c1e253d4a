package unnamed;

/** Holds the flags that gate the layout loops. */
public class ControlPanel {
  private static String[] flags = new String[0];

  /** Non-null, so that TreeViewLayout lays out every child. */
  public static String[] getFlags() {
    return flags;
  }
}
