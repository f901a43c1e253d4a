package unnamed;

/** Queued by hideLater: hides the popup once the current event is done. */
class HideLaterTask implements Runnable {
  final AutocompletePopup popup;

  HideLaterTask(AutocompletePopup popup) {
    this.popup = popup;
  }

  public void run() {
    popup.hidePopup();
  }
}
