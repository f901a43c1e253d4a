package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/** The fonts and colours the tables and labels share; the icon font is FontAwesome where installed. */
public class FontSet {
  public static Color selectionBackground = new Color(60, 130, 210);
  public static Color selectionForeground = Color.white;
  public static Color labelColor = new Color(60, 60, 60);
  public static Font labelFont = UIManager.getFont("Label.font").deriveFont(10f);
  public static Font buttonFont = UIManager.getFont("Button.font");
  public static Font headerFont = UIManager.getFont("TableHeader.font");
  public static Font regular = new Font(Font.DIALOG, Font.PLAIN, 12);
  public static Font title = new Font(Font.DIALOG, Font.PLAIN, 13);
  public static Font label = new Font(Font.DIALOG, Font.PLAIN, 11);
  public static Font hint = new Font(Font.DIALOG, Font.PLAIN, 10);
  public static Font iconFont = new Font("FontAwesome", Font.PLAIN, 14);
  public static final Font FONT_LABEL = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
  public static final Font FONT_TOGGLE = new Font(Font.SANS_SERIF, Font.BOLD, 11);
}
