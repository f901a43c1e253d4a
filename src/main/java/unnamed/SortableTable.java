/*
 * Configures a single-selection table that, once initModel is called, installs a SortableModel and
 * fixes the widths of its first eight columns. It renders cells with a HighlightRenderer and sorts
 * through a ModelRowSorter with one ColumnComparator per column id. Whether ColumnInfo.tokens()
 * returns null decides coverage: with null, every column gets the renderer and a comparator;
 * otherwise only column 0 does. Column 2 starts sorted, and the header listener is attached at the
 * end of initModel, so neither is in place before that call.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.model.Token;

public class SortableTable extends JTable {
    private static final long serialVersionUID = 7391521528810741913L;
    SortableModel sortModel;
    int sortColumn = -1;
    int sortOrder = -1;
    /**
     * This value is passed to the HighlightRenderer built by initModel and is only set at
     * construction.
     */
    boolean highlightEnabled = false;

    public SortableTable(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
        setSelectionBackground(FontSet.selectionBackground);
        setSelectionForeground(FontSet.selectionForeground);
        setBorder(null);
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0, 0));
        setAutoscrolls(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public void initModel(SortableModel model) {
        Token[] tokens = ColumnInfo.tokens();
        this.sortModel = model;
        super.setModel(model);
        int i = 0;
        TableColumnModel columns = getColumnModel();
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));
        // With fewer than eight columns, all width settings and the renderer are skipped, but the
        // sorter is still installed below.
        if (columns.getColumnCount() > 7) {
            columns.getColumn(i).setPreferredWidth(100);
            columns.getColumn(i).setMinWidth(100);
            columns.getColumn(i).setMaxWidth(100);
            int i2 = i + 1;

            // Column 1 may flex between 100 and 130 pixels, unlike the fixed-width columns after
            // it.
            columns.getColumn(i2).setPreferredWidth(130);
            columns.getColumn(i2).setMaxWidth(130);
            columns.getColumn(i2).setMinWidth(100);

            i2++;
            columns.getColumn(i2).setPreferredWidth(110);
            columns.getColumn(i2).setMinWidth(110);
            columns.getColumn(i2).setMaxWidth(110);

            i2++;
            columns.getColumn(i2).setPreferredWidth(70);
            columns.getColumn(i2).setMinWidth(70);
            columns.getColumn(i2).setMaxWidth(70);

            i2++;
            columns.getColumn(i2).setPreferredWidth(60);
            columns.getColumn(i2).setMinWidth(60);
            columns.getColumn(i2).setMaxWidth(60);

            i2++;
            columns.getColumn(i2).setPreferredWidth(70);
            columns.getColumn(i2).setMinWidth(70);
            columns.getColumn(i2).setMaxWidth(70);

            i2++;
            columns.getColumn(i2).setPreferredWidth(70);
            columns.getColumn(i2).setMinWidth(70);
            columns.getColumn(i2).setMaxWidth(70);

            i2++;
            columns.getColumn(i2).setPreferredWidth(70);
            columns.getColumn(i2).setMinWidth(70);
            columns.getColumn(i2).setMaxWidth(70);

            HighlightRenderer hr = new HighlightRenderer(this.highlightEnabled);
            // i is still 0 here, so the loop starts from the first column; a non-null tokens array
            // stops it after column 0.
            while (i < columns.getColumnCount()) {
                columns.getColumn(i).setCellRenderer(hr);
                i++;
                if (tokens != null) {
                    break;
                }
            }
        }
        setRowSorter(createRowSorter());
        // toggleSortOrder throws IndexOutOfBoundsException when the model has fewer than three
        // columns, so any model passed in must supply column 2; the first toggle sorts it
        // ascending.
        getRowSorter().toggleSortOrder(2);
        JTableHeader th = getTableHeader();
        // Each call of initModel adds another HeaderClickListener while the flag is on, so after
        // two calls each header click is handled twice.
        if (Flags.isEnabled()) {
            th.addMouseListener(new HeaderClickListener(this, th));
        }
    }

    protected TableRowSorter<SortableModel> createRowSorter() {
        SortableModel model = (SortableModel) getModel();
        Token[] tokens = ColumnInfo.tokens();
        TableRowSorter sorter = new ModelRowSorter(this, model);
        int i = 0;
        while (i < model.getColumnCount()) {
            String columnId = model.getColumnId(i);
            ColumnComparator comparator = new ColumnComparator(this, columnId);
            if (comparator == null) {
                sorter.setSortable(i, false);
                if (tokens != null) {
                    sorter.setComparator(i, comparator);
                }
                i++;
            } else {
                sorter.setComparator(i, comparator);
                i++;
            }
            // A non-null tokens array ends the loop after column 0, and later columns compare with
            // the sorter's default.
            if (tokens != null) {
                break;
            }
        }
        return sorter;
    }

    public int getSortColumn() {
        return this.sortColumn;
    }

    public void setSortColumn(int sortColumn) {
        this.sortColumn = sortColumn;
    }
}
