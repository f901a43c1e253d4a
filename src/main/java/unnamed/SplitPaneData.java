package unnamed;

import widgets.SplitPane;

/** A split pane whose divider is saved and restored. */
class SplitPaneData {
  final SplitPane pane;

  SplitPaneData(SplitPane pane) {
    this.pane = pane;
  }

  SplitPane getSplitPane() {
    return pane;
  }

  void setDividerLocation(int location) {
    pane.setDividerLocation(location);
  }
}
