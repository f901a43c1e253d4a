package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/** A flat tool button. */
public class ActionLink extends JButton {
  private static final long serialVersionUID = 1L;

  RenderingHints renderingHints;

  public ActionLink(String text) {
    super(text);
  }

  public void setToolTip(String text) {
    setToolTipText(text.isEmpty() ? null : text);
  }

  public void setRenderingHints(RenderingHints hints) {
    renderingHints = hints;
  }

  @Override
  protected void paintComponent(Graphics g) {
    if (renderingHints != null)
      ((Graphics2D) g).addRenderingHints(renderingHints);
    super.paintComponent(g);
  }
}
