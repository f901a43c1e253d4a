/*
 * Action listener that forwards every action event to the owning MainWindow's confirmClose method,
 * ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AirConfirmCloseListener implements ActionListener {
  final MainWindow target;

  AirConfirmCloseListener(MainWindow owner) { target = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    target.confirmClose();
  }
}
