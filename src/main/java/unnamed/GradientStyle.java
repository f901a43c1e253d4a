package unnamed;

import java.awt.Color;

/** A background gradient, given by the colour it runs to. */
public class GradientStyle {
  final Color color;

  public GradientStyle(Color color) {
    this.color = color;
  }

  public Color getColor() {
    return color;
  }
}
