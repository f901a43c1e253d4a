package unnamed;

// Refreshes each window's layout directly in the calling thread.
class DirectAirForwarder implements WindowCallback {
  final AirRegistry registry;

  DirectAirForwarder(AirRegistry registry) { this.registry = registry; }

  @Override
  public void accept(MainWindow air) {
    // Runs at once on the caller's thread, which should be the event thread.
    air.refreshLayout();
  }
}
