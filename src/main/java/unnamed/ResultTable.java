package unnamed;

import java.awt.Color;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class ResultTable extends JTable {

	private static final long serialVersionUID = -547936371303904463L;
	MessageTableModel model;
	ResultTable self;
	
	PanelHost owner;
		
	ResultTable(PanelHost owner, MessageTableModel model) {
		this.model = model;
		this.owner = owner;
		this.self = this;

		replaceModel(model);
		setGridColor(new Color(200, 200, 200)); 
	    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setTableHeader(null);
	    setRowSorter(null);
	    getColumnModel().getColumn(0).setMinWidth(30);
	        
	    CellRenderer renderer = new CellRenderer();
	
	    getColumnModel().getColumn(0).setCellRenderer(renderer);
	    setRowHeight(50);
	 
	    new RefreshThread(this).start();
	    addMouseListener(new ResultMouseListener(this));  		
	}
	AutocompletePopup popup;

	/** The list of a popup: single selection, no header, grid lines with the footer. */
	ResultTable(MessageTableModel model, boolean showFooter) {
		this.self = this;
		replaceModel(model);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setTableHeader(null);
		setShowGrid(showFooter);
		setGridColor(new Color(220, 220, 220));
		setRowHeight(24);
		getColumnModel().getColumn(0).setPreferredWidth(240);
	}

	void setPopup(AutocompletePopup popup) {
		this.popup = popup;
	}

	/** The header shown above the rows where they scroll; none, as the table has no header. */
	java.awt.Component getScrollInfo() {
		return getTableHeader();
	}

    void openSelected() {
        int selectedIndex = convertRowIndexToModel(getSelectedRow());
        Message2 item = getModel().itemAt(selectedIndex);
        new ItemOpener(owner, owner.panel, item, true);
    }	

	void scheduleRefresh() {
    	SwingUtilities.invokeLater(new RefreshRunnable(this));
    }
    
    
    public void setItems(List<Message2> newItems) {
    	this.model.setItems(newItems);
    }

    /**
     * Returns the table's model with its own type.
     * @return The result model
     */
    @Override
    public MessageTableModel getModel() { return model; } 
    
    /**
     * Sets the model on the table and keeps the typed reference.
     * @param newModel the new model
     */
    public void replaceModel(MessageTableModel newModel) {
    	this.model = newModel;
    	super.setModel(newModel);
    }
}
