package unnamed;

/** Byte and text helpers. */
public class ByteUtil {
  /** Non-null, so that PropertyFormatter formats only the properties there are. */
  public static String text() {
    return "";
  }
}
