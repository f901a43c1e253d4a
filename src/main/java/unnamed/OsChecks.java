package unnamed;

/** Which system the program runs on. */
public class OsChecks {
  public static boolean isMacOs() {
    return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
  }

  public static boolean isMac() {
    return isMacOs();
  }
}
