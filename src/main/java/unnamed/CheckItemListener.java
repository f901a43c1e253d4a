package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Enables an OptionsDialog's options when its recursive check box is checked, else disables them. */
class CheckItemListener implements ItemListener {
  final EnableOptionListener enable;
  final DisableOptionListener disable;

  CheckItemListener(OptionsDialog owner) {
    enable = new EnableOptionListener(owner);
    disable = new DisableOptionListener(owner);
  }

  public void itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED)
      enable.actionPerformed(null);
    else
      disable.actionPerformed(null);
  }
}
