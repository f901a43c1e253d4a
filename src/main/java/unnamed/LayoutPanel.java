package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel that lays itself out again later, once the events that changed its content are
 * through; when it is made, every window is laid out again.
 */
public class LayoutPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  public LayoutPanel(LayoutManager layout) {
    super(layout);
    SwingUtilities.invokeLater(new StaticInitTask(this));
  }

  void layoutLater() {
    SwingUtilities.invokeLater(new LayoutRefreshTask(this));
  }
}
