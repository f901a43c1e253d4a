package unnamed;

import javax.swing.JPanel;

/** The list of recently opened files. */
public class RecentFilesPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  /** Null, so that a mode choice ends at the first selected button. */
  static String[] tokens() {
    return null;
  }
}
