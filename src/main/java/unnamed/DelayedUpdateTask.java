package unnamed;

import javax.swing.SwingUtilities;

/** Checks a row's hover state again on the event thread, once the pointer may have left it. */
class DelayedUpdateTask implements Runnable {
  final ItemRow row;

  DelayedUpdateTask(ItemRow row) {
    this.row = row;
  }

  @Override
  public void run() {
    SwingUtilities.invokeLater(() -> ItemRow.triggerHoverUpdate(row));
  }
}
