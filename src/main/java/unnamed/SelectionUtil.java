package unnamed;

import java.awt.Dimension;

import javax.swing.JPanel;

/** A panel that shares its size and extent, in cells, with the screen buffer it shows. */
public class SelectionUtil extends JPanel {
  private static final long serialVersionUID = 1L;
  Dimension size = new Dimension();
  Dimension extent = new Dimension();
}
