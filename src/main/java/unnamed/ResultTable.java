package unnamed;

import java.awt.Color;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class ResultTable extends JTable {

	private static final long serialVersionUID = -547936371303904463L;
	ResultModel model;
	ResultTable self;
	
	PanelHost owner;
		
	ResultTable(PanelHost owner, ResultModel model) {
		this.model = model;
		this.owner = owner;
		this.self = this;

		replaceModel(model);
		setGridColor(new Color(200, 200, 200)); 
	    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setTableHeader(null);
	    setRowSorter(null);
	    getColumnModel().getColumn(0).setMinWidth(30);
	        
	    ResultCellRenderer renderer = new ResultCellRenderer();
	
	    getColumnModel().getColumn(0).setCellRenderer(renderer);
	    setRowHeight(50);
	 
	    new RefreshThread(this).start();
	    addMouseListener(new ResultMouseListener(this));  		
	}
    void openSelected() {
        int selectedIndex = convertRowIndexToModel(getSelectedRow());
        ResultItem item = getModel().itemAt(selectedIndex);
        new ItemOpener(owner, owner.panel, item, true);
    }	

	void scheduleRefresh() {
    	SwingUtilities.invokeLater(new RefreshRunnable(this));
    }
    
    
    public void setItems(List<ResultItem> newItems) {
    	this.model.setItems(newItems);
    }

    /**
     * Returns the table's model with its own type.
     * @return The result model
     */
    @Override
    public ResultModel getModel() { return model; } 
    
    /**
     * Sets the model on the table and keeps the typed reference.
     * @param newModel the new model
     */
    public void replaceModel(ResultModel newModel) {
    	super.setModel(newModel);
    	this.model = newModel;
    }
}
