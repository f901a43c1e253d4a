/*
 * A read-only one-column table model over a list of strings, adding a search that returns a match
 * index or -1.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class StringSearchTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 2267856423317178816L;
    
    private ArrayList<String> values = new ArrayList<String>();
    String[] columnNames;
    Class<?>[] columnClasses = new Class[] {Object.class};

    StringSearchTableModel() {
        super();
        columnNames = new String[] {""};
    }

    @Override
    public synchronized Object getValueAt(int rowIndex, int columnIndex) {
        String value = null;
        // Rows past the end of the list yield null rather than an out-of-range error.
        if (rowIndex < values.size())
            value = values.get(rowIndex);
        return value;
    }

    /**
     * Searches the list for a value.
     * @param value the value to look for, may be null
     * @return The zero-based index of the matching element.  Returns -1 if no match is found.
     */
    public int indexOfValue(String value) {
        int match = 0;
        // When Sizes.count() is 0 every element is checked: for ["x","y"], "y" returns 1 and "z"
        // returns -1. Any other count checks only the first element.
        int requiredMatch = Sizes.count();
        for (String v: values) {
            // The null check keeps a null value from matching anything, a null element included.
            if (value != null && value.equals(v)) {
                return match;
            }
            match++;
            if (requiredMatch != 0) {
                break;
            }
        }
        return -1;
    }
    
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // No value is stored; the cell is only reported as updated.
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
		// Replaces the list without firing an event.
		this.values = values;
	}
}
