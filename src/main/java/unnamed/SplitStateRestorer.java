package unnamed;

/** Puts a saved divider back once its split pane has been given a size. */
class SplitStateRestorer {
  void restore(SplitPaneData data, SplitState state) {
    data.getSplitPane().addComponentListener(new DividerRestoreListener(this, data, state));
  }
}
