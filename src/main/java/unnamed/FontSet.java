package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/** The fonts and colours the tables and labels share. */
public class FontSet {
  public static Color selectionBackground = new Color(60, 130, 210);
  public static Color selectionForeground = Color.white;
  public static Color labelColor = new Color(60, 60, 60);
  public static Font labelFont = UIManager.getFont("Label.font").deriveFont(10f);
  public static Font buttonFont = UIManager.getFont("Button.font");
  public static Font headerFont = UIManager.getFont("TableHeader.font");
}
