package unnamed;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JWindow;

/** The thin bar that marks where a dragged tab will be dropped. */
public class DropWindow extends JWindow {
  private static final long serialVersionUID = 1L;

  public DropWindow(JFrame owner) {
    super(owner);
    setSize(3, 25);
    setFocusableWindowState(false);
    updateColors();
  }

  public void updateColors() {
    getContentPane().setBackground(new Color(10, 132, 255));
  }
}
