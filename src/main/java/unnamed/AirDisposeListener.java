package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that asks the owning window to reload its skin on each event.
 */
class AirDisposeListener implements ActionListener {
  final MainWindow target;

  AirDisposeListener(MainWindow owner) { target = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    target.refreshSkin();
  }
}
