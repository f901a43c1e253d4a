/*
 * Action listener that forwards every action event to the owning MainWindow's refreshSkin method,
 * ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AirReloadSkinListener implements ActionListener {
  final MainWindow target;

  AirReloadSkinListener(MainWindow owner) { target = owner; }

  @Override
  public void actionPerformed(ActionEvent evt) {
    target.refreshSkin();
  }
}
