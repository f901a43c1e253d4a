/*
 * Shows a BodyModel's documents in a transparent, headerless, grey-gridded JTable, with a
 * BodyMouseListener given the table, its RecentFilesPanel owner and the model.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTable;

public class BodyTable extends JTable {
	
    private static final long serialVersionUID = -8735976643955338416L;
    BodyModel model;
    BodyTable self = this;
    RecentFilesPanel owner;

    BodyTable(RecentFilesPanel owner, BodyModel model) {
        this.owner = owner;
        this.model = model;

        setModel(model);
        setOpaque(false);
        setSelectionBackground(FontSet.selectionBackground);
        // Hiding and then detaching the header leaves an enclosing scroll pane with no header row.
        getTableHeader().setVisible(false);
        setTableHeader(null);
        BodyCellRenderer renderer = new BodyCellRenderer();
        setDefaultRenderer(Object.class, renderer);
        setShowGrid(true);
        setGridColor(new Color(200, 200, 200));
        addMouseListener(new BodyMouseListener(this, owner, model));
    }
    
    public Document itemAt(int row) {
        // View and model rows differ once the table is sorted or filtered, so the row is converted
        // before the lookup.
        int n = convertRowIndexToModel(row);
        return model.documentAt(n);
    }

}
