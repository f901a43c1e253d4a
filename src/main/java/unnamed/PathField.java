package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A text field that shows a grey prompt while empty and may hold a component at its trailing
 * edge; it knows the popup list open over it.
 */
public class PathField extends JTextField {
  private static final long serialVersionUID = 1L;

  String inputPrompt = "";
  Color inputPromptForeground = Color.GRAY;
  boolean drawUnderLine = true;
  JComponent trailing;
  AutocompletePopup activePopup;

  /** Places the trailing component at the right edge, centred in height. */
  @Override
  public void doLayout() {
    super.doLayout();
    if (trailing != null) {
      java.awt.Dimension size = trailing.getPreferredSize();
      trailing.setBounds(getWidth() - size.width - 2, (getHeight() - size.height) / 2, size.width,
          size.height);
    }
  }

  public void setTrailingComponent(JComponent component) {
    if (trailing != null)
      remove(trailing);
    trailing = component;
    if (component != null)
      add(component);
    revalidate();
    repaint();
  }

  @Override
  public Insets getInsets() {
    Insets insets = super.getInsets();
    if (trailing != null)
      insets.right += trailing.getPreferredSize().width;
    return insets;
  }

  public void setInputPrompt(String prompt) {
    inputPrompt = prompt;
  }

  /** The field draws its own prompt and underline. */
  public PathField getWebUI() {
    return this;
  }

  public void setDrawUnderLine(boolean drawUnderLine) {
    this.drawUnderLine = drawUnderLine;
  }

  public void setInputPromptForeground(Color color) {
    inputPromptForeground = color;
  }

  public AutocompletePopup getActivePopup() {
    return activePopup;
  }

  public void setActivePopup(AutocompletePopup popup) {
    activePopup = popup;
  }

  /** The typed text. */
  public String text() {
    return getText();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Insets insets = getInsets();
    if (getText().isEmpty() && !inputPrompt.isEmpty()) {
      g.setColor(inputPromptForeground);
      g.drawString(inputPrompt, insets.left, getBaseline(getWidth(), getHeight()));
    }
    if (drawUnderLine) {
      g.setColor(Color.LIGHT_GRAY);
      g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
    }
  }
}
