/*
 * Renders table cells as default text, shading the sort column of a SortableTable when
 * highlighting is on.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Renders a cell as text; with highlighting on, the sorted column of a SortableTable is shaded. */
public class HighlightRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  static final Color shade = new Color(232, 240, 250);
  final boolean highlight;

  public HighlightRenderer(boolean highlight) {
    this.highlight = highlight;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Selected cells keep the selection colour the superclass set; other cells are always reset,
    // since this one component paints every cell and a shade would otherwise carry over.
    if (!isSelected)
      setBackground(highlight && table instanceof SortableTable
          && ((SortableTable) table).getSortColumn() == column ? shade : table.getBackground());
    return this;
  }
}
