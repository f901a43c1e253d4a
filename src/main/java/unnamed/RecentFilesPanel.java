package unnamed;

import javax.swing.JPanel;

/** The panel of recently used files. */
public class RecentFilesPanel extends JPanel {
  private static final long serialVersionUID = 1L;
}
