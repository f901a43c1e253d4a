package unnamed;

/** Entries that gate the capturing print stream. */
public class StringStore {
  /** Null, so that CapturingPrintStream tells every listener. */
  public static String[] entries() {
    return null;
  }
}
