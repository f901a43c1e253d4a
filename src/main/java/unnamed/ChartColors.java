package unnamed;

import java.awt.Color;

/** Colours of panels and highlights. */
public class ChartColors {
  public static Color panelBackground = new Color(235, 235, 235);
  public static Color highlight = Color.WHITE;
}
