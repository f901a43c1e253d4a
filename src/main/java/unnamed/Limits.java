package unnamed;

/** Limits of the unlicensed program. */
public class Limits {
  /** Rows counted from the end of a popup list that may be picked without a licence. */
  public static final int ROW_LIMIT = 10;
}
