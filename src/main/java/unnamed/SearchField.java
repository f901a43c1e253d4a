/*
 * Extends a text field with a gray prompt drawn while the text is empty, and with optional
 * components at its left and right ends, placed through a border layout inside the field. Setting
 * an end component swaps it into the layout and rebuilds the border, so typed text and the prompt
 * stay clear of those components.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/** A search field with a prompt shown while it is empty and components at its two ends. */
public class SearchField extends JTextField {
  private static final long serialVersionUID = 1L;

  int round;
  String inputPrompt = "";
  Component leading;
  Component trailing;

  public SearchField() {
    super(15);
    setLayout(new BorderLayout());
  }

  public void setRound(int round) {
    this.round = round;
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setMargin(new Insets(top, left, bottom, right));
  }

  public void setInputPrompt(String inputPrompt) {
    this.inputPrompt = inputPrompt;
    repaint();
  }

  public void setLeadingComponent(Component component) {
    // swap needs the previous component, so the field is updated only after it.
    swap(leading, component, BorderLayout.WEST);
    leading = component;
    updateBorder();
  }

  public void setTrailingComponent(Component component) {
    swap(trailing, component, BorderLayout.EAST);
    trailing = component;
    updateBorder();
  }

  void swap(Component old, Component component, String place) {
    if (old != null)
      remove(old);
    if (component != null)
      add(component, place);
  }

  /** Keeps the text clear of the components at the ends. */
  void updateBorder() {
    int left = leading == null ? 0 : leading.getPreferredSize().width;
    int right = trailing == null ? 0 : trailing.getPreferredSize().width;
    // Example: a leading component 16 px wide gives a left inset of 4 + 16 = 20 inside the
    // one-pixel gray line.
    setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.lightGray),
        BorderFactory.createEmptyBorder(2, 4 + left, 2, 4 + right)));
    revalidate();
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (getText().isEmpty() && !inputPrompt.isEmpty()) {
      g.setColor(Color.gray);
      Insets insets = getInsets();
      // getInsets covers both borders, so the prompt starts where typed text would.
      g.drawString(inputPrompt, insets.left, insets.top + g.getFontMetrics().getAscent());
    }
  }
}
