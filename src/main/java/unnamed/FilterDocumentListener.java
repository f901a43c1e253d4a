package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Ranks the items again whenever the filter text changes. */
class FilterDocumentListener implements DocumentListener {
  final AutocompletePopup popup;

  FilterDocumentListener(AutocompletePopup popup) {
    this.popup = popup;
  }

  void changed() {
    popup.lastActivity = System.currentTimeMillis();
    popup.refreshItems();
    popup.updateTrailing();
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
