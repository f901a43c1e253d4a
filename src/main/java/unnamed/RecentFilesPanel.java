package unnamed;

/** The list of recently opened files. */
class RecentFilesPanel {
  /** Null, so that a mode choice ends at the first selected button. */
  static String[] tokens() {
    return null;
  }
}
