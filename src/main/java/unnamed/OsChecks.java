package unnamed;

/** What system the program runs on. */
public class OsChecks {
  public static boolean isMac() {
    return System.getProperty("os.name").toLowerCase().startsWith("mac");
  }
}
