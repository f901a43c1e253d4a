package unnamed;

/** Is told of the changes of a tab panel's tabs. */
public interface TabListener {
  void tabChanged(TabEvent evt);

  void tabClosed(TabEvent evt);

  void tabSelected(TabEvent evt);

  void tabUpdated(TabEvent evt);

  void tabMoved(TabEvent evt);
}
