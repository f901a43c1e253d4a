package unnamed;

/** Tells the panels that list the project store to list it again; on the event thread. */
class RefreshTask implements Runnable {
  final ProjectCache cache;

  RefreshTask(ProjectCache cache) {
    this.cache = cache;
  }

  @Override
  public void run() {
    cache.fireRefresh();
  }
}
