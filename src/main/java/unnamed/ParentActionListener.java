package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Redraws an OptionsDialog after its first box changed. */
class ParentActionListener implements ActionListener {
  final OptionsDialog owner;

  ParentActionListener(OptionsDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.repaint();
  }
}
