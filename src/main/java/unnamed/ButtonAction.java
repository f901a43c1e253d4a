package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The popup's open button: picks the selected row. */
class ButtonAction implements ActionListener {
  final AutocompletePopup popup;

  ButtonAction(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void actionPerformed(ActionEvent e) {
    popup.selectQuery(popup.getInputText(), true);
  }
}
