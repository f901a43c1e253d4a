package unnamed;

import java.awt.Color;

/** Colours of the charts and progress bars. */
public class ChartColors {
  public static Color primaryProgressColor = new Color(50, 170, 50, 120);
  public static Color secondaryProgressColor = new Color(255, 80, 50, 170);
}
