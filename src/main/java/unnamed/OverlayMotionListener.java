package unnamed;

/** Updates a row's hover style as the pointer moves over its overlay button. */
class OverlayMotionListener extends LinkMotionListener {
  OverlayMotionListener(ItemRow row) {
    super(row);
  }
}
