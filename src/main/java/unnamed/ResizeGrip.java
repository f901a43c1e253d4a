package unnamed;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JLabel;

/** The grip on a tab's row to drag the tab by. */
public class ResizeGrip extends JLabel {
  private static final long serialVersionUID = 1L;

  public ResizeGrip() {
    super("\u22ee");
    setForeground(new Color(150, 150, 150));
    setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
  }
}
