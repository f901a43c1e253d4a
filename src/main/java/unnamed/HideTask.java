package unnamed;

/** Queued by dismissLater: hides the popup once the current event is done. */
class HideTask implements Runnable {
  final AutocompletePopup popup;

  HideTask(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void run() {
    popup.hidePopup();
  }
}
