package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Typing in the anchor field ranks a visible popup again when it filters by that field. */
class ParentKeyAction extends KeyAdapter {
  final AutocompletePopup popup;
  final boolean useParentFilter;

  ParentKeyAction(AutocompletePopup popup, boolean useParentFilter) {
    this.popup = popup;
    this.useParentFilter = useParentFilter;
  }

  @Override
  public void keyReleased(KeyEvent e) {
    if (useParentFilter && popup.isVisible()) {
      popup.refreshItems();
      popup.showPopup();
    }
  }
}
