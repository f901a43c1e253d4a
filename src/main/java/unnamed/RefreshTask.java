package unnamed;

/** Lists the folder a file browser shows again. */
class RefreshTask implements Runnable {
  final FileBrowserPanel owner;

  RefreshTask(FileBrowserPanel owner) {
    this.owner = owner;
  }

  public void run() {
    if (owner.currentPath != null)
      owner.treeView.reload(owner.currentPath, false, false);
  }
}
