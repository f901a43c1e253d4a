package unnamed;

import javax.swing.SwingUtilities;

/** Document events of AppContext.events: the side panel reads its folder tree again. */
class ContextChangeListener implements EventListener {
  final SearchPanel owner;

  ContextChangeListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onEvent(Event event) {
    SwingUtilities.invokeLater(owner::refresh);
  }
}
