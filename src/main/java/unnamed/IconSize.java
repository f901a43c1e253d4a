package unnamed;

/** The sizes of icon buttons. */
public enum IconSize {
  smallRound(16);

  final int size;

  IconSize(int size) {
    this.size = size;
  }
}
