package unnamed;

import java.awt.Color;

/** The current theme: the tab strip's gradient and the highlight of the active tab. */
public class Theme {
  GradientStyle tabStyle = new GradientStyle(new Color(200, 200, 200));
  Color highlightColor = new Color(250, 250, 250);

  public GradientStyle getTabStyle() {
    return tabStyle;
  }

  public Color getHighlightColor() {
    return highlightColor;
  }

  /** The gradient of the tab strip, which a file browser's border takes too. */
  public GradientStyle gradient() {
    return tabStyle;
  }
}
