package unnamed;

/**
 * Takes the popup off the screen; Enter in the anchor field commits the selected row as it
 * hides.
 */
class CommitAndHideTask implements Runnable {
  final AutocompletePopup popup;

  CommitAndHideTask(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void run() {
    if (popup.committed && popup.table.getSelectedRow() > -1)
      popup.selectQuery(popup.pendingQuery, true);
    popup.committed = false;
    popup.setVisible(false);
    popup.hideTime = System.currentTimeMillis();
  }
}
