package unnamed;

import javax.swing.BorderFactory;
import javax.swing.table.DefaultTableCellRenderer;

/** Renders a cell as text, a little in from its left edge. */
public class TextCellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;

  @Override
  public void setValue(Object value) {
    super.setValue(value);
    setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
  }
}
