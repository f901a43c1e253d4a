package unnamed;

/** The popup menu on the empty part of a file browser's table. */
class ScrollMouseListener extends TableMouseListener {
  ScrollMouseListener(FileBrowserPanel owner) {
    super(owner);
  }
}
