package unnamed;

import java.awt.Color;

/** Colours of text drawn over panels. */
public class ChartColors {
  public static final Color FOREGROUND = new Color(70, 70, 70);
}
