package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Fits a visible popup to its new rows once the filter text has changed. */
class PopupRefitListener implements DocumentListener {
  final AutocompletePopup popup;

  PopupRefitListener(AutocompletePopup popup) {
    this.popup = popup;
  }

  void changed() {
    SwingUtilities.invokeLater(() -> {
      if (popup.isVisible())
        popup.showPopup();
    });
  }

  public void insertUpdate(DocumentEvent e) {
    changed();
  }

  public void removeUpdate(DocumentEvent e) {
    changed();
  }

  public void changedUpdate(DocumentEvent e) {
  }
}
