package unnamed;

/** After the store took in a project: tells the panels that list the store to list it again. */
class ImportCallback implements Runnable {
  final ProjectCache cache;
  final DocumentItem item;

  ImportCallback(ProjectCache cache, DocumentItem item) {
    this.cache = cache;
    this.item = item;
  }

  @Override
  public void run() {
    cache.fireRefresh();
  }
}
