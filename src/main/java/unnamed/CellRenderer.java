package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell as text; a CapacityCounter shows its name in the first column and its use
 * as a CapacityBar in the others, a message shows its text, in bold while highlighted. Compact
 * cells have no margins; a transparent renderer lets the table's background through on
 * unselected rows.
 */
public class CellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  final CapacityBar bar = new CapacityBar();
  final boolean compact;
  boolean transparent;

  public CellRenderer() {
    this(false);
  }

  public CellRenderer(boolean compact) {
    this.compact = compact;
    bar.setActive(true);
  }

  public void setTransparent(boolean transparent) {
    this.transparent = transparent;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (!compact)
      setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 4, 0, 4));
    setOpaque(isSelected || !transparent);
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
    if (value instanceof Message2) {
      Message2 message = (Message2) value;
      setText(message.getText());
      setFont(getFont().deriveFont(message.highlighted ? Font.BOLD : Font.PLAIN));
    }
    return this;
  }
}
