package unnamed;

import java.awt.Color;
import java.awt.Font;

/** The program's fonts; the icon font is FontAwesome where it is installed. */
public class FontSet {
  public static Font regular = new Font(Font.DIALOG, Font.PLAIN, 12);
  public static Font title = new Font(Font.DIALOG, Font.PLAIN, 13);
  public static Font label = new Font(Font.DIALOG, Font.PLAIN, 11);
  public static Font labelFont = label;
  public static Font hint = new Font(Font.DIALOG, Font.PLAIN, 10);
  public static Font iconFont = new Font("FontAwesome", Font.PLAIN, 14);
  public static Color labelColor = new Color(60, 60, 60);
}
