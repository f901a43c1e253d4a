package unnamed;

/** Byte and text helpers. */
class ByteUtil {
  /** Non-null, so that Settings.save writes each given line and no more. */
  static String text() {
    return "";
  }
}
