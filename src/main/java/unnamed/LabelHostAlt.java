package unnamed;

import javax.swing.JPanel;

/** A panel that owns labels bound to it. */
public class LabelHostAlt extends JPanel {
  private static final long serialVersionUID = 1L;
}
