package unnamed;

import javax.swing.JPanel;

/** The pane that holds a FilteredTable. */
public class FilteredTablePane extends JPanel {
  private static final long serialVersionUID = 1L;
}
