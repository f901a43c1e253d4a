package unnamed;

/** Selects the text of a field that has just gained the focus. */
class FocusGainedTask implements Runnable {
  final TextFocusListener listener;

  FocusGainedTask(TextFocusListener listener) {
    this.listener = listener;
  }

  public void run() {
    listener.component.selectAll();
  }
}
