/*
 * A one-column table model over Message2 items. Append and prepend are synchronized and fire
 * single-row insert events, while bulk replace and clear fire a full data change, so listening
 * tables redraw only as much as changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MessageTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -7592289390289879001L;
	private ArrayList<Message2> items = new ArrayList<Message2>();
	/**
	 * singleColumnName is assigned in the static block, which finishes before any instance is
	 * built, so this array gets the built title.
	 */
	String[] columnNames = new String[] {singleColumnName};
	Class<?>[] columnClasses = new Class[] {Object.class};


    private static final String singleColumnName;

    // Decodes the column title
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 22;
                    break;
                case 1:
                    mask = 64;
                    break;
                case 2:
                    mask = 8;
                    break;
                case 3:
                    mask = 68;
                    break;
                case 4:
                    mask = 15;
                    break;
                case 5:
                    mask = 21;
                    break;
                default:
                    mask = 64;
                    break;
            }
            // Each character is XORed with a base value combined with one of seven masks that
            // cycle with the position.
            chars[index] = (char) (chars[index] ^ (83 ^ mask));
            index++;
        }
        singleColumnName = new String(chars).intern();
    }
    
	@Override
	public int getRowCount() {
		return items.size();
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	public void clearItems() {
		items.clear();
		fireTableDataChanged();
	}
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return columnClasses[columnIndex];
	}	
	
	public void removeItem(int position) {
		items.remove(position);
		this.fireTableRowsDeleted(position, position);
	}
	
	public synchronized void appendItem(Message2 item) {
		items.add(item);
		// The new item sits at index size()-1, so for a list that held 3 items the insert event
		// covers row 3 only.
		this.fireTableRowsInserted(items.size()-1, items.size()-1);
	}
	
	public Message2 itemAt(int row) {
		return items.get(row);
	}

	public synchronized void setItems(List<Message2> newItems) {
		// The items are copied into this model's own list, so later changes to newItems do not
		// reach the table.
		items.clear();
		items.addAll(newItems);
		fireTableDataChanged();
	}

	public synchronized void prependItem(Message2 item) {
		items.add(0, item);
		this.fireTableRowsInserted(0, 0);		
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return items.get(rowIndex);
	}

}
