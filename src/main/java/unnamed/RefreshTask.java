package unnamed;

/**
 * Tells the panels that list the project store to list it again, on the event thread; or lists
 * again the folder a file browser shows, on a background thread.
 */
class RefreshTask implements Runnable {
  final ProjectCache cache;
  final FileBrowserPanel owner;

  RefreshTask(ProjectCache cache) {
    this.cache = cache;
    this.owner = null;
  }

  RefreshTask(FileBrowserPanel owner) {
    this.cache = null;
    this.owner = owner;
  }

  @Override
  public void run() {
    if (cache != null)
      cache.fireRefresh();
    else if (owner.currentPath != null)
      owner.treeView.reload(owner.currentPath, false, false);
  }
}
