/*
 * Sets up a single-selection table whose initModel installs a SortableModel, fixes the widths of
 * its first five columns and attaches a ModelRowSorter with one ColumnComparator per column id. A
 * static mode shared by every instance decides how far the renderer and comparator loops go: with
 * mode 0 all columns are covered, otherwise only column 0. Header clicks reach a
 * HeaderClickListener only when Flags.isEnabled() is true at construction. A string registry and a
 * sortColumn value are kept for callers to read and write.
 */
package unnamed;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class ColumnSortTable extends JTable {
    private static final long serialVersionUID = 7391521528810741913L;
    SortableModel tableModel;
    int sortColumn = -1;
    int selectedRow = -1;

    public ColumnSortTable() {
        setSelectionBackground(FontSet.selectionBackground);
        setSelectionForeground(FontSet.selectionForeground);
        setBorder(null);
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0, 0));
        setAutoscrolls(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JTableHeader th = getTableHeader();
        // The flag is read only once, here, so turning it on later does not add a listener to a
        // table that already exists.
        if (Flags.isEnabled()) {
            th.addMouseListener(new HeaderClickListener(this, th));
        }
    }

    /**
     * Each string is stored as its own value, so the map works as a set; registering a duplicate
     * just overwrites the same entry.
     */
    HashMap<String, String> registry = new HashMap<>();

    public boolean isRegistered(String s) {
        return this.registry.containsKey(s);
    }

    public void register(String s) {
        this.registry.put(s, s);
    }

    public void initModel(SortableModel model) {
        // The mode is read before the model is installed and kept for the renderer loop below.
        int currentMode = getMode();
        this.tableModel = model;
        super.setModel(model);
        TableColumnModel columns = getColumnModel();
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));
        if (columns.getColumnCount() > 4) {
            int col_no = 0;
            columns.getColumn(col_no).setPreferredWidth(300);
            // setMaxWidth lowers the preferred width to the maximum, so column 0 ends up
            // preferring 230 rather than 300.
            columns.getColumn(col_no).setMaxWidth(230);
            columns.getColumn(col_no).setMinWidth(100);

            col_no++;
            columns.getColumn(col_no).setPreferredWidth(125);
            columns.getColumn(col_no).setMinWidth(125);
            columns.getColumn(col_no).setMaxWidth(125);

            col_no++;
            columns.getColumn(col_no).setPreferredWidth(70);
            columns.getColumn(col_no).setMinWidth(70);
            columns.getColumn(col_no).setMaxWidth(70);
            col_no++;
            columns.getColumn(col_no).setPreferredWidth(80);
            columns.getColumn(col_no).setMinWidth(80);
            columns.getColumn(col_no).setMaxWidth(80);
            col_no++;
            columns.getColumn(col_no).setPreferredWidth(80);
            columns.getColumn(col_no).setMinWidth(80);
            columns.getColumn(col_no).setMaxWidth(80);
            TextCellRenderer cr = new TextCellRenderer();
            int i = 0;
            while (i < columns.getColumnCount()) {
                columns.getColumn(i).setCellRenderer(cr);
                i++;
                // With a non-zero mode the loop stops after column 0, so only that column gets the
                // TextCellRenderer.
                if (currentMode != 0) {
                    break;
                }
            }
        }
        // The sorter must be built after super.setModel, because createRowSorter reads the model
        // through getModel().
        setRowSorter(createRowSorter());
        // The first toggle on a DefaultRowSorter sorts ascending, so column 3 starts in ascending
        // order whenever the model has that column.
        if (model.getColumnCount() > 3)
            getRowSorter().toggleSortOrder(3);
    }

    protected TableRowSorter<SortableModel> createRowSorter() {
        SortableModel model = (SortableModel) getModel();
        int currentMode = getMode();
        TableRowSorter sorter = new ModelRowSorter(this, model);
        int i = 0;
        while (i < model.getColumnCount()) {
            String columnId = model.getColumnId(i);
            // Each comparator receives this table and the model's column id, so how a column
            // compares is keyed by its id rather than by its position.
            ColumnComparator comparator = new ColumnComparator(this, columnId);
            if (comparator == null) {
                sorter.setSortable(i, false);
                if (currentMode != 0) {
                    sorter.setComparator(i, comparator);
                }
                i++;
            } else {
                sorter.setComparator(i, comparator);
                i++;
            }
            // As in initModel, a non-zero mode ends the loop after column 0, and later columns
            // keep the sorter's default comparison.
            if (currentMode != 0) {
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

    public static void setMode(int mode) {
        ColumnSortTable.mode = mode;
    }

    public static int getMode() {
        return mode;
    }

    static {
        // mode has no initializer, so it is still 0 when this block runs and the block leaves it
        // unchanged; only setMode changes it afterwards.
        if (getMode() != 0) {
            setMode(13);
        }
    }

    /**
     * Returns 1 when mode is 0 and 0 otherwise, as an int rather than a boolean.
     */
    public static int isDefaultMode() {
        if (getMode() == 0) {
            return 1;
        }
        return 0;
    }

    private static int mode;
}
