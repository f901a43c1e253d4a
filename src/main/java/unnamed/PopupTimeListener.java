/*
 * Stores the current time in the shared static SearchUtils.popupHiddenTime whenever an attached
 * popup menu is about to hide; the show and cancel callbacks do nothing.
 */
package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

// Records the time a popup menu was hidden.
class PopupTimeListener implements PopupMenuListener {
  @Override
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) { }

  @Override
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    SearchUtils.popupHiddenTime = System.currentTimeMillis();
  }

  @Override
  public void popupMenuCanceled(PopupMenuEvent e) { }
}
