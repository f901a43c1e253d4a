package unnamed;

/** The area of the screen where window mode shows its output. */
class ScreenBounds extends Bounds {
  private static final long serialVersionUID = 1L;

  int width() {
    return width;
  }

  int height() {
    return height;
  }
}
