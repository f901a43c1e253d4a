package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell as text; a message shows its text, in bold while highlighted. A
 * transparent renderer lets the table's background through on unselected rows.
 */
public class CellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  boolean transparent;

  public void setTransparent(boolean transparent) {
    this.transparent = transparent;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
    setOpaque(isSelected || !transparent);
    if (value instanceof Message2) {
      Message2 message = (Message2) value;
      setText(message.getText());
      setFont(getFont().deriveFont(message.highlighted ? Font.BOLD : Font.PLAIN));
    }
    return this;
  }
}
