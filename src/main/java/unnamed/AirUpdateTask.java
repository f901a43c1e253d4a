/*
 * Runnable, queued by AsyncAirForwarder through invokeLater, that calls refreshLayout on the
 * single MainWindow it was built with.
 */
package unnamed;

class AirUpdateTask implements Runnable {
  final MainWindow window;
  final AsyncAirForwarder owner;

  AirUpdateTask(AsyncAirForwarder owner, MainWindow window) {
    this.owner = owner;
    this.window = window;
  }

  @Override
  public void run() {
    window.refreshLayout();
  }
}
