package unnamed;

/** A document of the open project. */
public class Document {
  /** Non-null, so that AirRegistry.forEach visits every window. */
  public static String getState() {
    return "";
  }
}
