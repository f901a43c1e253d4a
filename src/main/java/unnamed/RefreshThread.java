package unnamed;

/** Repaints a result table once a second while its window shows, so times and states move on. */
class RefreshThread extends Thread {
  final ResultTable table;

  RefreshThread(ResultTable table) {
    this.table = table;
    setDaemon(true);
  }

  @Override
  public void run() {
    try {
      while (true) {
        Thread.sleep(1000);
        if (table.isShowing())
          table.scheduleRefresh();
      }
    } catch (InterruptedException e) {
      // stopped
    }
  }
}
