package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell as text; a CapacityCounter shows its name in the first column and its use
 * as a CapacityBar in the others. Compact cells have no margins.
 */
public class CellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  final CapacityBar bar = new CapacityBar();
  final boolean compact;

  public CellRenderer() {
    this(false);
  }

  public CellRenderer(boolean compact) {
    this.compact = compact;
    bar.setActive(true);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (!compact)
      setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 4, 0, 4));
    if (value instanceof CapacityCounter) {
      CapacityCounter counter = (CapacityCounter) value;
      if (table.convertColumnIndexToModel(column) == 0) {
        setText(counter.getName());
      } else {
        bar.setCapacity(counter);
        bar.setText(counter.toString());
        return bar;
      }
    }
    return this;
  }
}
