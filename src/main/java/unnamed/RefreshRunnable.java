package unnamed;

/** Repaints a result table on the event thread. */
class RefreshRunnable implements Runnable {
  final ResultTable table;

  RefreshRunnable(ResultTable table) {
    this.table = table;
  }

  public void run() {
    table.repaint();
  }
}
