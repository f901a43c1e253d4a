package unnamed;

import java.awt.Color;

/** Background colours of a striped table: the highlighted column and the others. */
public class TableStyles {
  Color highlightBackground = new Color(70, 110, 160);
  Color defaultBackground = new Color(60, 60, 60);
}
