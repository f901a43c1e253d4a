package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/** A label with a style id (its client property "styleId") and margins around its text. */
public class BaseLabel extends JLabel {
  private static final long serialVersionUID = 1L;

  public BaseLabel() {
  }

  public BaseLabel(String text) {
    super(text);
  }

  public void setStyleId(String id) {
    putClientProperty("styleId", id);
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
  }
}
