package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/** A label with a margin. */
public class BaseLabel extends JLabel {
  private static final long serialVersionUID = 1L;

  public BaseLabel(String text) {
    super(text);
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
  }
}
