package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JWindow;

/** The small box that follows the pointer while a tab is dragged outside its strip. */
public class PreviewWindow extends JWindow {
  private static final long serialVersionUID = 1L;

  public PreviewWindow(JFrame owner) {
    super(owner);
    setSize(60, 22);
    setFocusableWindowState(false);
    updateColors();
  }

  public void updateColors() {
    getRootPane().setBorder(BorderFactory.createLineBorder(new Color(180, 180, 180)));
    getContentPane().setBackground(ChartColors.highlight);
  }
}
