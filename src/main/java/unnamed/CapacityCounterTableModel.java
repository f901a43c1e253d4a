/*
 * A table model over a list of CapacityCounter objects, with column titles built once when the
 * class loads. Each row hands back its whole counter for every column, and two setters swap the
 * list: one fires a full data-change event and the other fires none.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class CapacityCounterTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 9214869904181360720L;
    
    ArrayList<CapacityCounter> items = new ArrayList<CapacityCounter>();


    public static String columnTitle1;
    
    public static String columnTitle0;
    
    public static String columnTitle2;

    // Decodes the column titles from a packed string
    static {
        // The packed text is read as chunks: the first chunk length is fixed, each later length is
        // the character just after the previous chunk, and each decoded chunk fills the next slot
        // of decoded.
        String[] decoded = {"", "", ""};
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 5;
        int offset = -1;
        while (packedLength > 0) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 121;
                        break;
                    case 1:
                        mask = 82;
                        break;
                    case 2:
                        mask = 21;
                        break;
                    case 3:
                        mask = 55;
                        break;
                    case 4:
                        mask = 74;
                        break;
                    case 5:
                        mask = 125;
                        break;
                    default:
                        mask = 79;
                        break;
                }
                // Each character is XORed with the base value combined with one of seven masks,
                // picked by position modulo 7.
                chars[index] = (char) (chars[index] ^ (87 ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        columnTitle1 = decoded[1];
        columnTitle0 = decoded[0];
        columnTitle2 = decoded[2];
    }
    /**
     * This instance initializer runs after the static block, so the titles are already set; only
     * title1 and then title0 become columns.
     */
    String[] columnNames = new String[] {columnTitle1,columnTitle0};

    CapacityCounterTableModel() {
    }

    @Override
    public int getRowCount() {
        return items.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // columnIndex is ignored, so both columns of a row return the same CapacityCounter.
        return items.get(rowIndex);
    }

    
    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }
       
    public void setItems(ArrayList<CapacityCounter> newItems) {
        this.items = newItems;
        fireTableDataChanged();
    }

	public ArrayList<CapacityCounter> getItems() {
		return items;
	}

	/**
	 * No event fires here, so attached tables keep showing the old rows until a later change
	 * notification.
	 */
	public void setItemsSilently(ArrayList<CapacityCounter> newItems) {
		this.items = newItems;
	}

}
