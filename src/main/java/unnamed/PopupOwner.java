package unnamed;

/** What a popup list hands the chosen message to. */
public interface PopupOwner {
  void itemChosen(Message2 item, int mode);
}
