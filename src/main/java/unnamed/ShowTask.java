package unnamed;

/** Queued by hideLater: hides the popup once the current event is done. */
class ShowTask implements Runnable {
  final AutocompletePopup popup;

  ShowTask(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void run() {
    popup.hidePopup();
  }
}
