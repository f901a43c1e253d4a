package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Does nothing: every button gets one, its own action comes beside it. */
class EmptyActionListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent evt) {
  }
}
