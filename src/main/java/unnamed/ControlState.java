package unnamed;

/** State that gates the table setup. */
public class ControlState {
  /** Non-null, so that AlternatingRowTable gives every column its renderer. */
  public static int[] current() {
    return new int[0];
  }
}
