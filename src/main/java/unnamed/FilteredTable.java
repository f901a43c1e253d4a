/*
 * Builds a single-selection table over a DataModel, holding a reference to a FilteredTablePane,
 * with Credentials cells drawn by a RecordCellRenderer and clicks passed to a TableClickListener3.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

public class FilteredTable extends JTable {
    private static final long serialVersionUID = -7928862296549082339L;
    FilteredTablePane parentPane;
    DataModel dataModel;

    FilteredTable(FilteredTablePane parentPane, DataModel dataModel) {
        this.parentPane = parentPane;
        this.dataModel = dataModel;
        // The model is installed first so that the column model already has its columns when the
        // widths are set at the end.
        setModel(dataModel);
        setSelectionBackground(FontSet.selectionBackground);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        RecordCellRenderer renderer = new RecordCellRenderer();
        setDefaultRenderer(Credentials.class, renderer);
        setShowGrid(false);
        setGridColor(new Color(200, 200, 200));
        addMouseListener(new TableClickListener3(this));
        TableColumnModel columns = getColumnModel();
        if (columns.getColumnCount() > 2) {
            columns.getColumn(0).setPreferredWidth(200);
            columns.getColumn(1).setPreferredWidth(100);
            columns.getColumn(2).setPreferredWidth(100);
        }
    }
}
