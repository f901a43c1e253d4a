package unnamed;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** Helpers shared by the user interface. */
public class Utils {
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
