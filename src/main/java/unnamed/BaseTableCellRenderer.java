package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** Renders a table cell as a BaseLabel with the value's text and the table's colours. */
public class BaseTableCellRenderer extends BaseLabel implements TableCellRenderer {
  private static final long serialVersionUID = 1L;

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    setFont(table.getFont());
    setText(value == null ? "" : value.toString());
    setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    return this;
  }
}
