package unnamed;

/** How a tool bar sits in its panel. */
public enum BarStyle {
  attached
}
