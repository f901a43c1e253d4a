package unnamed;

import javax.swing.JPanel;

/** The row of path field and buttons above a file browser. */
public class ToolbarPanel extends JPanel {
  private static final long serialVersionUID = 1L;
}
