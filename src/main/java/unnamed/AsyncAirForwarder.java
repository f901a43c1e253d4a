package unnamed;

import javax.swing.SwingUtilities;

// Refreshes each window's layout later on the event thread.
class AsyncAirForwarder implements WindowCallback {
  final AirRegistry registry;

  AsyncAirForwarder(AirRegistry registry) { this.registry = registry; }

  @Override
  public void accept(MainWindow air) {
    // Each window gets its own queued task, run in submission order.
    SwingUtilities.invokeLater(new AirUpdateTask(this, air));
  }
}
