/*
 * Draws a JButton with an optional antialiased rounded gradient behind its usual text and icon.
 * The setters only store colours and the corner radius. paintComponent reads them on each paint:
 * it picks the selected pair when the model is pressed or the button is selected, and skips the
 * gradient unless both colours of that pair are set. createIconWebButton builds an icon-only
 * variant sized from an IconSize.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button drawn as a rounded box with a vertical gradient; pressed or selected it takes its
 * selected colours.
 */
public class ActionButton extends JButton {
  private static final long serialVersionUID = 1L;

  /**
   * Corner radius in pixels, doubled into the arc size of fillRoundRect, so 4 gives 8-pixel arcs.
   */
  int round;
  Color topBgColor, bottomBgColor, topSelectedBgColor, bottomSelectedBgColor;
  Color selectedForeground;
  Color shadeColor;

  public ActionButton(String text) {
    super(text);
  }

  /** A square button showing only the icon. */
  public static ActionButton createIconWebButton(Icon icon, IconSize size, boolean rollover) {
    ActionButton button = new ActionButton("");
    button.setIcon(icon);
    button.setRolloverEnabled(rollover);
    button.setBorder(BorderFactory.createEtchedBorder());
    // Three pixels of room on each side of the icon: a size of 16 gives a 22 by 22 button.
    button.setPreferredSize(new Dimension(size.size + 6, size.size + 6));
    return button;
  }

  public void setUndecorated(boolean undecorated) {
    // Hides both the default fill and the border; the gradient is still drawn when its colours are
    // set.
    setContentAreaFilled(!undecorated);
    setBorderPainted(!undecorated);
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setMargin(new Insets(top, left, bottom, right));
  }

  public void setShadeColor(Color shadeColor) {
    this.shadeColor = shadeColor;
  }

  /** A button whose label is empty stays a blank 16 by 16 placeholder. */
  @Override
  public java.awt.Dimension getPreferredSize() {
    java.awt.Dimension size = super.getPreferredSize();
    // Each side is raised to at least 16, never lowered.
    return new java.awt.Dimension(Math.max(size.width, 16), Math.max(size.height, 16));
  }

  public void setRound(int round) {
    this.round = round;
  }

  public void setTopBgColor(Color color) {
    topBgColor = color;
  }

  public void setBottomBgColor(Color color) {
    bottomBgColor = color;
  }

  public void setTopSelectedBgColor(Color color) {
    topSelectedBgColor = color;
  }

  public void setBottomSelectedBgColor(Color color) {
    bottomSelectedBgColor = color;
  }

  public void setSelectedForeground(Color color) {
    selectedForeground = color;
  }

  @Override
  protected void paintComponent(Graphics g) {
    boolean selected = getModel().isPressed() || isSelected();
    Color top = selected ? topSelectedBgColor : topBgColor;
    Color bottom = selected ? bottomSelectedBgColor : bottomBgColor;
    if (top != null && bottom != null) {
      // Paints on a copy so the antialiasing hint and gradient paint do not carry into the text
      // and icon painting below.
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setPaint(new GradientPaint(0, 0, top, 0, getHeight(), bottom));
      // Width and height minus one keep the outline inside the component's bounds.
      g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, round * 2, round * 2);
      g2.dispose();
    }
    // Set before super paints, so the label text uses the selected colour.
    if (selected && selectedForeground != null)
      setForeground(selectedForeground);
    super.paintComponent(g);
  }
}
