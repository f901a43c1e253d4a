/*
 * Configures a single-selection table that, each time a model with more than four columns is set,
 * gives its first five columns fixed or minimum widths and a shared NumberCellRenderer; clicks go
 * to a TableClickListener2.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class SummaryTable extends JTable {
    private static final long serialVersionUID = 7391521528810741913L;

    public SummaryTable() {
        setSelectionBackground(FontSet.selectionBackground);
        setSelectionForeground(FontSet.selectionForeground);
        setBorder(null);
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0, 0));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addMouseListener(new TableClickListener2(this));
    }

    /**
     * JTable's constructor calls this override with an empty default model before the constructor
     * body runs; that model has no columns, so the sizing is skipped for it.
     */
    public void setModel(TableModel model) {
        super.setModel(model);
        TableColumnModel columns = getColumnModel();
        int mode = PingTarget.getMode();
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));
        if (columns.getColumnCount() > 4) {
            columns.getColumn(0).setPreferredWidth(20);
            // setMinWidth raises the preferred width of 20 to 30, and with the maximum also 30,
            // column 0 is exactly 30 pixels wide.
            columns.getColumn(0).setMinWidth(30);
            columns.getColumn(0).setMaxWidth(30);

            columns.getColumn(1).setPreferredWidth(300);
            columns.getColumn(1).setMinWidth(250);

            columns.getColumn(2).setPreferredWidth(60);
            columns.getColumn(2).setMinWidth(60);
            columns.getColumn(2).setMaxWidth(60);

            columns.getColumn(3).setPreferredWidth(60);
            columns.getColumn(3).setMinWidth(60);
            columns.getColumn(3).setMaxWidth(60);

            // A preferred width of 5000 lets column 4 take whatever width the other columns leave,
            // never less than 130.
            columns.getColumn(4).setPreferredWidth(5000);
            columns.getColumn(4).setMinWidth(130);

            NumberCellRenderer renderer = new NumberCellRenderer();
            for (int i = 0; i < columns.getColumnCount(); i++) {
                columns.getColumn(i).setCellRenderer(renderer);
                // With a non-zero PingTarget mode, the method returns as soon as column 0 gets the
                // renderer.
                if (mode != 0) {
                    return;
                }
            }
        }
    }
}
