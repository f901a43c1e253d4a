package unnamed;

import java.awt.Rectangle;

/** An area of the screen; zero-sized until it is set up. */
class Bounds extends Rectangle {
  private static final long serialVersionUID = 1L;
}
