package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/** Greys out the table while its folder is being listed. */
public class Overlay extends JComponent {
  private static final long serialVersionUID = 1L;

  @Override
  protected void paintComponent(Graphics g) {
    draw(g);
  }

  public void draw(Graphics g) {
    g.setColor(new Color(255, 255, 255, 160));
    g.fillRect(0, 0, getWidth(), getHeight());
  }
}
