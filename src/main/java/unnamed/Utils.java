package unnamed;

import java.text.NumberFormat;

/** Small helpers the windows share. */
public class Utils {
  /** A number with grouping separators, as 12,345. */
  public static String formatNumber(long n) {
    return NumberFormat.getIntegerInstance().format(n);
  }
}
