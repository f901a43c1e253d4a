package unnamed;

/** The program's trace output, on standard error. */
public class DebugLog {
  public static void log(String text) {
    System.err.println(text);
  }
}
