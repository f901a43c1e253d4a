package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** Scrolling the list counts as activity in the popup and repaints the rows. */
class ScrollAction implements AdjustmentListener {
  final AutocompletePopup popup;
  final ScrollSetup setup;

  ScrollAction(AutocompletePopup popup, ScrollSetup setup) {
    this.popup = popup;
    this.setup = setup;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    popup.lastActivity = System.currentTimeMillis();
    setup.repaint();
  }
}
