package unnamed;

import java.awt.Component;

/** A component inside a scroll pane, drawn anew when refreshed. */
public class ScrollOwner {
  final Component component;

  public ScrollOwner(Component component) {
    this.component = component;
  }

  public void refresh() {
    component.repaint();
  }
}
