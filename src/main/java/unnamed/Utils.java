package unnamed;

import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** Small helpers the windows share. */
public class Utils {
  /** A number with grouping separators, as 12,345. */
  public static String formatNumber(long n) {
    return NumberFormat.getIntegerInstance().format(n);
  }

  /** The text in the user's language: the program has only its own. */
  public static String translate(String text) {
    return text;
  }

  public static AntialiasedLabel createLabel(String text) {
    return new AntialiasedLabel(text);
  }

  public static ActionLink createLink(String text) {
    return new ActionLink(text);
  }

  public static Border createBorder(int vertical, int horizontal) {
    return BorderFactory.createEmptyBorder(vertical, horizontal, vertical, horizontal);
  }
}
