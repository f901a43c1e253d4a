package unnamed;

/** Counts that gate the string search model. */
public class Sizes {
  /** 0, so that StringSearchTableModel searches every value. */
  public static int count() {
    return 0;
  }
}
