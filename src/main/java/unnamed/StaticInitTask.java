/*
 * Runnable that calls the static LayoutUpdater.update when run.
 */
package unnamed;

class StaticInitTask implements Runnable {
  final LayoutPanel owner;

  StaticInitTask(LayoutPanel owner) { this.owner = owner; }

  @Override
  public void run() {
    LayoutUpdater.update();
  }
}
