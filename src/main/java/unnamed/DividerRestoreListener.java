/*
 * Defers applying the divider location saved in SplitState until the SplitPane has a nonzero size,
 * then detaches itself so the location is applied once.
 */
package unnamed;

import widgets.SplitPane;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// Resize listener that restores the divider location once the split pane has a size.
class DividerRestoreListener extends ComponentAdapter {
  final SplitState state;
  final SplitStateRestorer owner;
  final SplitPaneData splitData;

  DividerRestoreListener(SplitStateRestorer owner, SplitPaneData splitData, SplitState state) {
    this.owner = owner;
    this.splitData = splitData;
    this.state = state;
  }

  @Override
  public void componentResized(ComponentEvent e) {
    SplitPane pane = splitData.getSplitPane();
    if ((pane.getWidth() > 0) || (pane.getHeight() > 0)) {
      splitData.setDividerLocation(state.getDividerLocation());
      // Removing the listener inside its own callback makes the restore one-shot, so later resizes
      // of the pane do not reset the divider again.
      pane.removeComponentListener(this);
    }
  }
}
