/*
 * A single-selection JTable with no grid or cell spacing that sets column widths for a compact or
 * a full mode and sorts rows through a ModelRowSorter with a ColumnComparator per column. The
 * constructor sets only appearance and the mouse listener. configureModel then installs the
 * ItemModel, sizes the columns, shares one CellRenderer among them, builds the sorter, applies an
 * initial sort on column 3 and adds the header listeners.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class SortedTable extends JTable {

    private static final long serialVersionUID = 7391521528810741913L;
    
	public SortedTable(boolean compact) {
    	super();
    	
    	this.compact = compact;
    	
        setSelectionBackground(FontSet.selectionBackground);
        setSelectionForeground(FontSet.selectionForeground);
    	setBorder(null);
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0,0));
        setAutoscrolls(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addMouseListener(new SortedTableMouseListener(this));
    }

    ItemModel model;

    public void configureModel(ItemModel model) {
    	this.model = model;
        
        String s = getKey();
        super.setModel(model);
        
        TableColumnModel m = getColumnModel();

        // The very large preferred viewport size makes an enclosing scroll pane ask for all the
        // room its layout allows.
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));

        int w = 80;
        // Widths are set only when the model has more than five columns, or more than four in
        // compact mode. For example, full mode with six columns fixes column 0 at 90 and column 3
        // at 80 pixels and starts columns 4 and 5 at 260.
        if (m.getColumnCount() > (compact ? 4 : 5)) {
        	if (!compact) {
        		m.getColumn(0).setPreferredWidth(w+10);
        		m.getColumn(0).setMinWidth(w+10);
        		m.getColumn(0).setMaxWidth(w+10);
        		m.getColumn(1).setPreferredWidth(70);
        		m.getColumn(1).setMinWidth(70);
        		m.getColumn(1).setMaxWidth(150);
        		m.getColumn(2).setPreferredWidth(70);
        		m.getColumn(2).setMinWidth(70);
        		m.getColumn(2).setMaxWidth(100);        	
        		m.getColumn(3).setPreferredWidth(w);        	
        		m.getColumn(3).setMinWidth(w);
        		m.getColumn(3).setMaxWidth(w);
        		m.getColumn(4).setPreferredWidth(260); 
        		m.getColumn(4).setMinWidth(130); 
        		m.getColumn(5).setPreferredWidth(260); 
        		m.getColumn(5).setMinWidth(130);        		
        	}
        	// When the table is not compact and the key is null, this block runs after the
        	// full-mode block and overrides columns 0 to 4, leaving column 5 as set above.
        	if (compact || s == null) {
        		m.getColumn(0).setPreferredWidth(w+10);
        		m.getColumn(0).setMinWidth(w+10);
        		m.getColumn(0).setMaxWidth(w+10);
        		m.getColumn(1).setPreferredWidth(150);
        		m.getColumn(1).setMaxWidth(200);
        		m.getColumn(1).setMinWidth(130);
        		m.getColumn(2).setPreferredWidth(70);
        		m.getColumn(2).setMinWidth(70);
        		m.getColumn(2).setMaxWidth(70);        	
        		m.getColumn(3).setPreferredWidth(100);        	
        		m.getColumn(3).setMinWidth(100);
        		m.getColumn(3).setMaxWidth(100);
        		m.getColumn(4).setPreferredWidth(100); 
        		m.getColumn(4).setMinWidth(100); 
        		m.getColumn(4).setMaxWidth(100); 
        	}
        	
        	// One renderer instance, built for the compact flag, is shared by every column it is
        	// set on.
        	CellRenderer r = new CellRenderer(compact);
            for (int i=0;i<m.getColumnCount();i++) {
                m.getColumn(i).setCellRenderer(r);
                if (s == null)
                	break;
            }
        }
        
        TableRowSorter<ItemModel> sorter = createRowSorter();
        
        setRowSorter(sorter);
      
        // Toggling column 3 once gives the rows an initial order before any header click.
        getRowSorter().toggleSortOrder(3);
        getTableHeader().addMouseListener(new HeaderMouseListener(this));
        
        
        JTableHeader header = getTableHeader();

        // Extra header listener on macOS only
        if (OsChecks.isMac())
            header.addMouseListener(new HeaderClickListener(this, header));        
    }

    protected TableRowSorter<ItemModel> createRowSorter() {
    	// Builds a ModelRowSorter over the table's ItemModel and gives columns a ColumnComparator
    	// made from the model's name for each column; when the key is null only the first column
    	// is handled.
    	String s = SortedTable.getKey();
        ItemModel model = (ItemModel) getModel();
        ModelRowSorter sorter = new ModelRowSorter(this, model);
        int n = model.getColumnCount();
        for (int columnIndex = 0; columnIndex < n; columnIndex++) {
            String columnName = model.columnName(columnIndex);
            ColumnComparator comparator = new ColumnComparator(this, columnName);
            if (comparator == null) {
                sorter.setSortable(columnIndex, false);
                if (s == null)
                	sorter.setComparator(columnIndex, comparator);
            }
            else
                sorter.setComparator(columnIndex, comparator);
                
            if (s == null)
            	break;
            
        }
        
        return sorter;
    }

    /**
     * Starts at -1 and is only stored and returned here, apart from the table's own selection
     * model.
     */
    int selectedIndex = -1;
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    int hoverRow = -1;
    boolean compact = false;

    private static String key = null;
    
	public static void setKey(String key) {
		SortedTable.key = key;
	}

	public static String getKey() {
		return key;
	}

    static {
      	// Class initialisation replaces a null key, so getKey starts non-null unless setKey(null)
      	// is called later.
      	if (getKey() == null) {
      		setKey("");                    
      	}           
    }
}
