package unnamed;

import java.awt.Color;

/** The accent colour of the current theme. */
public class GradientStyle {
  Color color = new Color(90, 130, 200);

  public Color getColor() {
    return color;
  }

  /** Makes the colour the one in use. */
  public void apply() {
  }
}
