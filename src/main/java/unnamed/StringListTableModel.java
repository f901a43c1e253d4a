/*
 * A read-only one-column table model over a list of strings whose rows come straight from the
 * list; its setters store nothing or fire nothing.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class StringListTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 2267856423317178816L;
    
    private ArrayList<String> values = new ArrayList<String>();
    String[] columnNames;
    Class<?>[] columnClasses = new Class[] {Object.class};

    StringListTableModel() {
        super();
        columnNames = new String[] {""};
    }

    @Override
    public synchronized Object getValueAt(int rowIndex, int columnIndex) {
        // Rows past the end of the list yield null instead of an out-of-range error.
        String value = null;
        if (rowIndex < values.size())
            value = values.get(rowIndex);
        return value;
    }

    public int indexOfValue(String value) {
        // With Toggles enabled this counts the elements before the first equal one: for
        // ["a","b","c"], "b" gives 1 and a missing value gives the list size, 3. With Toggles
        // disabled the loop stops after one element.
        int match = 0;
        boolean equalMatching = Toggles.isEnabled();
        for (String v: values) {
            if (value.equals(v)) {
                if (equalMatching) {
                    break;
                }
            }
            match++;
            if (!equalMatching) {
                break;
            }
        }
        return match;
    }
    
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Nothing is stored; only an update event for the cell is fired.
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public synchronized int getRowCount() {
        return values.size();
    }
    
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }
    
    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

	public ArrayList<String> getValues() {
		return values;
	}

	public void setValues(ArrayList<String> values) {
		// No event fires, so tables show the new list only after a later change notification.
		this.values = values;
	}
}
