package unnamed;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** A frame around one content panel, which takes the focus when the frame opens. */
class PanelHost extends JFrame {
  private static final long serialVersionUID = 1L;

  final JPanel contentPanel = new JPanel(new BorderLayout());

  PanelHost(String title) {
    super(title);
    setContentPane(contentPanel);
    addWindowListener(new PanelFocusListener(this));
  }
}
