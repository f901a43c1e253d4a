/*
 * A JButton styled as a link: no border, fill or focus ring, and a hand cursor. During rollover,
 * getForeground returns selectedForeground when it is set, so the text changes colour without
 * changing the stored foreground. Rendering hints are added to the graphics before each paint when
 * they are set.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/** A button drawn as a link: text only, with its own colour while the pointer is over it. */
public class ActionLink extends JButton {
  private static final long serialVersionUID = 1L;

  Color selectedForeground;
  RenderingHints renderingHints;

  public ActionLink(String text) {
    super(text);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setFocusPainted(false);
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setMargin(new java.awt.Insets(top, left, bottom, right));
  }

  public void setSelectedForeground(Color selectedForeground) {
    this.selectedForeground = selectedForeground;
  }

  @Override
  public Color getForeground() {
    if (selectedForeground != null && getModel().isRollover())
      return selectedForeground;
    return super.getForeground();
  }

  public void setToolTip(String text) {
    // Empty text clears the tooltip; null text throws NullPointerException here.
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
