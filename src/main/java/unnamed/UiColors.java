package unnamed;

import java.awt.Color;

/** Colours of labels. */
public class UiColors {
  public static Color hotkeyColor = new Color(120, 120, 120);
}
