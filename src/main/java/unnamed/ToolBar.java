/*
 * Tool bar that fills its whole area with one top colour instead of the usual painting, and draws
 * a line border unless undecorated.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JToolBar;

/** A tool bar with its own background and border colours. */
public class ToolBar extends JToolBar {
  private static final long serialVersionUID = 1L;

  boolean undecorated;
  BarStyle toolbarStyle;
  Color topBgColor;
  Color borderColor;

  public ToolBar(int orientation) {
    super(orientation);
  }

  public void setUndecorated(boolean undecorated) {
    this.undecorated = undecorated;
  }

  /**
   * The same margin is applied on all four sides.
   */
  public void setMargin(int margin) {
    setMargin(margin, margin, margin, margin);
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setMargin(new Insets(top, left, bottom, right));
  }

  public void setToolbarStyle(BarStyle toolbarStyle) {
    this.toolbarStyle = toolbarStyle;
  }

  public void setTopBgColor(Color topBgColor) {
    this.topBgColor = topBgColor;
    setBackground(topBgColor);
  }

  public void setBorderColor(Color borderColor) {
    this.borderColor = borderColor;
    // Only checks the flag at call time, so setUndecorated must come first to suppress the border.
    if (!undecorated)
      setBorder(BorderFactory.createLineBorder(borderColor));
  }

  @Override
  protected void paintComponent(Graphics g) {
    // Super is not called: nothing is painted when the bar isn't opaque or has no top colour.
    if (isOpaque() && topBgColor != null) {
      g.setColor(topBgColor);
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }
}
