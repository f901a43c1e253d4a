package unnamed;

import java.awt.Font;

/** Fonts of labels and toggles. */
public class FontSet {
  public static final Font FONT_LABEL = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
  public static final Font FONT_TOGGLE = new Font(Font.SANS_SERIF, Font.BOLD, 11);
  public static final Font labelFont = FONT_LABEL;
}
