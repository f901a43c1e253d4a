package unnamed;

import javax.swing.JPanel;

/** The content pane of a dialog. */
class ContentPanel extends JPanel {
  private static final long serialVersionUID = 1L;
}
