package unnamed;

/**
 * Keeps the keyboard focus of a window's tab strip on the selected tab's content, so that the
 * tab hot keys reach the window: when a tab is selected and when the strip gains the focus.
 */
class TabController implements TabListener {
  final TabPanel panel;

  TabController(TabPanel panel) {
    this.panel = panel;
    panel.addListener(this);
    panel.addFocusListener(new TabFocusAdapter(this, panel));
  }

  void onFocusGained() {
    if (panel.getCurrentTab() != null)
      panel.getCurrentTab().getContent().requestFocusInWindow();
  }

  @Override
  public void tabSelected(TabEvent evt) {
    onFocusGained();
  }

  @Override
  public void tabChanged(TabEvent evt) {
  }

  /** Frees a closed tab's content, unless another tab still shows it. */
  @Override
  public void tabClosed(TabEvent evt) {
    TabContent content = evt.tab.getContent();
    for (TabItem tab : panel.tabs)
      if (tab.getContent() == content)
        return;
    if (content != null)
      content.dispose();
  }

  @Override
  public void tabUpdated(TabEvent evt) {
  }

  @Override
  public void tabMoved(TabEvent evt) {
  }
}
