package unnamed;

import java.awt.Color;

/** Colours of the charts, progress bars, panels and highlights. */
public class ChartColors {
  public static Color primaryProgressColor = new Color(50, 170, 50, 120);
  public static Color secondaryProgressColor = new Color(255, 80, 50, 170);
  public static Color panelBackground = new Color(235, 235, 235);
  public static Color highlight = Color.WHITE;
  public static final Color FOREGROUND = new Color(70, 70, 70);
}
