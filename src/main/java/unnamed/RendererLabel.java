package unnamed;

import javax.swing.JLabel;

/** The label that list and tree cell renderers paint with. */
public class RendererLabel extends JLabel {
  private static final long serialVersionUID = 1L;
}
