package unnamed;

import java.awt.Color;
import java.awt.Font;

/** Font and colour of plain labels. */
public class Fonts {
  public static final Font labelFont = FontSet.FONT_LABEL;
  public static final Color labelColor = ChartColors.FOREGROUND;
}
