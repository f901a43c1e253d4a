package unnamed;

/** Helpers shared by the user interface. */
class Utils {
  /** Relayouts every open window. */
  static void refreshAll() {
    AppContext.getInstance().refresh();
  }
}
