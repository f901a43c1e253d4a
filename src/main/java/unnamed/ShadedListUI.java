package unnamed;

import javax.swing.plaf.basic.BasicListUI;

/** A list look that reserves room around each cell for the selection shade. */
public class ShadedListUI extends BasicListUI {
  public int getSelectionShadeWidth() {
    return UiMetrics.selectionShadeWidth;
  }
}
