/*
 * A five-column table model over Options rows in which column 0 is a Boolean that acts like a
 * radio button: ticking a row makes it the selected key, enables it and disables the others. The
 * other columns hand back the whole Options object, and the titles are decoded once at class load
 * from two packed strings.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class SelectableTableModel extends AbstractTableModel {

	ArrayList<Options> rows = new ArrayList<Options>();

	public static String columnTitle2;
	public static String columnTitle5;
	public static String columnTitle3;
	public static String columnTitle1;
	public static String columnTitle0;
	public static String columnTitle4;

	// Decodes the column titles from two packed strings
	static {
		// Two packed strings are decoded in turn, each with its own key and first chunk length;
		// when the first runs out the loop resets its state for the second, and after the second
		// it stops.
		String[] decoded = {"", "", "", "", "", ""};
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		int chunkLength = 3;
		int offset = -1;
		int key = 41;
		boolean secondPart = false;
		while (packedLength > 0) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
				case 0:
					mask = 11;
					break;
				case 1:
					mask = 73;
					break;
				case 2:
					mask = 122;
					break;
				case 3:
					mask = 1;
					break;
				case 4:
					mask = 27;
					break;
				case 5:
					mask = 82;
					break;
				default:
					mask = 20;
					break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			decoded[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			if (secondPart) {
				break;
			}
			packed = "";
			packedLength = packed.length();
			chunkLength = 2;
			offset = -1;
			key = 112;
			secondPart = true;
		}
		columnTitle2 = decoded[2];
		columnTitle5 = decoded[5];
		columnTitle3 = decoded[3];
		columnTitle1 = decoded[1];
		columnTitle0 = decoded[0];
		columnTitle4 = decoded[4];
	}
	
 	
	/**
	 * Five of the six decoded titles become columns, in the order 4, 2, 5, 3, 1.
	 */
	String[] columnNames = { columnTitle4, columnTitle2, columnTitle5, columnTitle3, columnTitle1 };
	
	String selectedKey;
	
	public String columnNameAt(int n) {
		return columnNames[n];
	}
	
  	/**
  	 * Returns the index of the first row whose id equals key, or -1; when StateFlags.current() is
  	 * null the scan stops after the first row.
  	 */
  	public int indexOfKey(String key) {
  		int[] state = StateFlags.current();
  		int found = -1;
  		int n = 0;
  		for (Options options : rows) {
  			if (options.getId().equals(key)) {
  				found = n;
  				if (state != null)
  					return found;
  			}
  			n++;
  			if (state == null)
  				break;
  		}
  		return found;
	}

	public void setRows(ArrayList<Options> rows) {
		this.rows = rows;
		this.fireTableDataChanged();
	}
	
	public Options rowAt(int pos) {
		return rows.get(pos);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Class getColumnClass(int columnIndex) {
		// Reporting Boolean lets JTable draw and edit column 0 with its default checkbox.
		if (columnIndex == 0) return Boolean.class;
		return Options.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Options options = rows.get(rowIndex);

		if (columnIndex == 0) {
			// Column 0 is true only for a row whose id matches selectedKey.
			return options.getId().equals(selectedKey);
		}
		return rows.get(rowIndex);
	}
	
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		int[] state = StateFlags.current();
		// AbstractTableModel's setValueAt does nothing, so the state change comes only from the
		// code below.
		super.setValueAt(aValue, rowIndex, columnIndex);
		
        Options options = rows.get(rowIndex);
		
		if (columnIndex == 0) {
			((Boolean) aValue).booleanValue();
			// Editing the box always selects the row, whatever the new value
			boolean enabled = true;
			if (enabled == true) {
				// Example with rows A, B, C, selectedKey A and a non-null state: ticking C sets
				// selectedKey to C, enables C, disables A and B, and fires updates for cells (0,0)
				// to (2,0), so A's box clears.
				selectedKey = options.getId();
				options.setEnabled(true);
				for (Options row : rows) {
					if (!row.equals(options))
						row.setEnabled(false);
					if (state == null)
						break;
				}
				for (int i=0; i<rows.size(); i++) {
						fireTableCellUpdated(i,0);
						if (state == null)
							break;
				}
			}
		}
			
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only the first column is editable
		if (columnIndex == 0) return true;
		return false;
	}

	public String getSelectedKey() {
		return selectedKey;
	}

	/**
	 * Setting the key fires no event, so the boxes repaint only after a later change notification.
	 */
	public void setSelectedKey(String selectedKey) {
		this.selectedKey = selectedKey;
	}


}
