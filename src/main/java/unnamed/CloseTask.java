package unnamed;

/** After a tab's dialog closes, its main window comes back to the front. */
class CloseTask implements Runnable {
  final CloseTaskListener listener;

  CloseTask(CloseTaskListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.owner.getOwner().toFront();
  }
}
