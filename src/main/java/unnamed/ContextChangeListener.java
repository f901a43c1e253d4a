package unnamed;

/** Changes of the project store that AppContext publishes: the side panel reads its folder tree again. */
class ContextChangeListener implements EventObserver {
  final SearchPanel owner;

  ContextChangeListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onEvent(BaseRecord event) {
    owner.refresh();
  }
}
