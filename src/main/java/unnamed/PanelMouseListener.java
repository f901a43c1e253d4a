package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Refreshes the rows' styles when the pointer enters or leaves the tab strip. */
class PanelMouseListener extends MouseAdapter {
  final TabPanel panel;

  PanelMouseListener(TabPanel panel) {
    this.panel = panel;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    panel.updateHandles();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    panel.updateHandles();
  }
}
