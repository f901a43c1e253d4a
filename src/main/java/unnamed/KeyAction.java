package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys in the popup's filter field: Enter picks the selected row, or, when no row is selected or
 * the list is hidden, hands the typed text on and shows the list again; Up and Down move the selection, Delete removes the selected message, Esc
 * hides the popup.
 */
class KeyAction extends KeyAdapter {
  final AutocompletePopup popup;

  KeyAction(AutocompletePopup popup) {
    this.popup = popup;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    popup.lastActivity = System.currentTimeMillis();
    ResultTable table = popup.table;
    int row = table.getSelectedRow();
    Message2 item = row < 0 ? null : (Message2) popup.listModel.getValueAt(table.convertRowIndexToModel(row), 0);
    switch (e.getKeyCode()) {
    case KeyEvent.VK_ENTER:
      if (item != null && table.isShowing())
        popup.itemChosen(item, e.getModifiersEx());
      else {
        popup.handleText(popup.getInputText());
        popup.inputField.setText("");
        popup.setListVisible(true);
      }
      break;
    case KeyEvent.VK_UP:
      popup.selectPrevious();
      break;
    case KeyEvent.VK_DOWN:
      popup.selectNext();
      break;
    case KeyEvent.VK_DELETE:
      if (item != null && popup.removeVisible) {
        popup.removeMessage(item, row);
        popup.refreshItems();
      }
      break;
    case KeyEvent.VK_ESCAPE:
      popup.hidePopup();
      break;
    case KeyEvent.VK_BACK_SPACE:
      popup.handleKey(e);
      break;
    default:
      return;
    }
  }
}
