package unnamed;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A label with a style id (its client property "styleId"), margins around its text, a minimum
 * size and a font size of its own.
 */
public class BaseLabel extends JLabel {
  private static final long serialVersionUID = 1L;

  int minimumWidth;
  int minimumHeight;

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

  public void setMinimumWidth(int minimumWidth) {
    this.minimumWidth = minimumWidth;
  }

  public void setMinimumHeight(int minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  public void setFontSize(int size) {
    setFont(getFont().deriveFont((float) size));
  }

  @Override
  public Dimension getPreferredSize() {
    // a label holding components, as a tab's row, is as large as its layout needs
    Dimension size = getComponentCount() > 0 ? getLayout().preferredLayoutSize(this) : super.getPreferredSize();
    return new Dimension(Math.max(size.width, minimumWidth), Math.max(size.height, minimumHeight));
  }
}
