/*
 * Paints table cells opaque with white text, no icon and a small left inset, then picks the
 * background from the row selection model's mode. When StripedRendererFlags gives null, the column
 * that belongs to the mode gets the palette's highlight colour and the other columns its default
 * colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * Renderer that gives the column chosen by the selection mode a highlighted
 * background.
 */
class StripedTableCellRenderer extends BaseTableCellRenderer
{
	/**
	 * Three pixels of left padding and none on the other sides, shared by every cell this renderer
	 * paints.
	 */
	Border emptyBorder = BorderFactory.createEmptyBorder(0, 3, 0, 0);

	final TableStyles palette;

	final RowSelectionModel state;

	/**
	 * Creates a new StripedTableCellRenderer object.
	 */
	StripedTableCellRenderer(TableStyles palette, RowSelectionModel state)
	{
		super();
		this.palette	= palette;
		this.state		= state;
	}

	@Override
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		BaseLabel cell = (BaseLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		int[] flags = StripedRendererFlags.getFlags();
		{
			cell.setOpaque(true);

			cell.setIcon(null);
			cell.setForeground(Color.white);
			cell.setBorder(emptyBorder);
			// Converting to the model index keeps the highlight on the same data column after the
			// user drags columns.
			column = table.convertColumnIndexToModel(column);
			int mode = state.getSelectionMode();

			// In a mode other than these two, the background stays as the superclass left it.
			if (mode == RowSelectionModel.firstColumnMode)
			{
				if (column == 0)
				{
					cell.setBackground(palette.highlightBackground);
					// A null flags array ends rendering here with column 0 highlighted; otherwise
					// execution continues below.
					if (flags == null)
					{
						return cell;
					}
				}

				cell.setBackground(palette.defaultBackground);
				if (flags == null)
				{
					return cell;
				}
			}

			if (mode == RowSelectionModel.secondColumnMode)
			{
				if (column == 1)
				{
					cell.setBackground(palette.highlightBackground);
					if (flags == null)
					{
						return cell;
					}
				}

				cell.setBackground(palette.defaultBackground);
			}
		}

		return cell;
	}
}
