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

  /** Makes the colour the one in use: the colour is read where it is drawn. */
  public void apply() {
  }
}
