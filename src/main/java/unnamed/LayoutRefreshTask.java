/*
 * Runnable that runs doLayout on a LayoutPanel, then validate to refresh it.
 */
package unnamed;

class LayoutRefreshTask implements Runnable {
  final LayoutPanel owner;

  LayoutRefreshTask(LayoutPanel owner) { this.owner = owner; }

  @Override
  public void run() {
    owner.doLayout();
    owner.validate();
  }
}
