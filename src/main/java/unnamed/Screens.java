package unnamed;

/**
 * Where the output window goes, as AppContext.screens() and getDisplay() hand it out: the primary
 * area, zero-sized until the user sets it up.
 */
class Screens {
  /** Lines the output window shows. */
  static final int WINDOW_LINES = 10;

  final ScreenBounds primary = new ScreenBounds();

  ScreenBounds primary() {
    return primary;
  }

  Bounds getBounds() {
    return primary;
  }

  int defaultLayout() {
    return WINDOW_LINES;
  }
}
