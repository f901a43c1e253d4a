package unnamed;

/** Entries that gate the observable print stream. */
public class StringPool {
  /** Null, so that ObservablePrintStream tells every listener. */
  public static String[] entries() {
    return null;
  }
}
