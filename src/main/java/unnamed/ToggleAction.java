package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button on the anchor field: opens the popup with fresh items, or hides it. */
class ToggleAction implements ActionListener {
  final AutocompletePopup popup;

  ToggleAction(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void actionPerformed(ActionEvent e) {
    if (popup.isVisible()) {
      popup.hidePopup();
      return;
    }
    popup.refreshItems();
    popup.showPopup();
    popup.inputField.requestFocus();
  }
}
