package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button inside a filter that holds text: clears the filter. */
class HintAction implements ActionListener {
  final AutocompletePopup popup;

  HintAction(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void actionPerformed(ActionEvent e) {
    popup.inputField.setText("");
    popup.inputField.requestFocus();
  }
}
