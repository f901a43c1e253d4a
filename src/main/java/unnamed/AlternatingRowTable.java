/*
 * Configures a single-selection Swing table with no grid, no cell spacing and fixed selection
 * colours from FontSet, and sizes its first two columns whenever a model is installed. The minimum
 * width of column 1 comes from the measured width of countLabelText in the header font. The static
 * initializer builds that text once, before any instance exists. Clicks go to a
 * TableClickListener, and cells of class CapacityCounter are drawn by a CellRenderer.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class AlternatingRowTable extends JTable {
    private static final long serialVersionUID = 7391521528810741913L;

    public void paint(Graphics g) {
        super.paint(g);
    }

    AlternatingRowTable() {
        setSelectionBackground(FontSet.selectionBackground);
        setSelectionForeground(FontSet.selectionForeground);
        // The null border is replaced on the next line by an empty border, so the table ends up
        // with zero insets.
        setBorder(null);
        setBorder(BorderFactory.createEmptyBorder());
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0, 0));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setFont(FontSet.headerFont);
        addMouseListener(new TableClickListener(this));
        setDefaultRenderer(CapacityCounter.class, new CellRenderer());
    }

    /**
     * JTable's constructor already calls this override with an empty default model before this
     * class's constructor body runs; that model has no columns, so the column-count check below
     * skips the sizing for it.
     */
    public void setModel(TableModel model) {
        super.setModel(model);
        TableColumnModel columns = getColumnModel();
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));
        JLabel label = new JLabel();
        int[] state = ControlState.current();
        label.setFont(FontSet.headerFont);

        label.setText(countLabelText);
        // Measuring a JLabel set in the header font gives the pixel width that column 1 may never
        // shrink below.
        int w = label.getPreferredSize().width;
        if (columns.getColumnCount() > 1) {
            columns.getColumn(0).setPreferredWidth(1000);
            columns.getColumn(0).setMinWidth(30);
            columns.getColumn(1).setPreferredWidth(80);
            // setMinWidth also raises the preferred width when it is smaller, so if the text
            // measures 95 pixels the column prefers 95 rather than 80.
            columns.getColumn(1).setMinWidth(w);

            CellRenderer cr = new CellRenderer();
            for (int i = 0; i < columns.getColumnCount(); i++) {
                columns.getColumn(i).setCellRenderer(cr);
                // When ControlState.current() returns null, the method returns right after column
                // 0 gets the renderer, and the other columns keep their defaults.
                if (state == null) {
                    return;
                }
            }
        }
    }

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // a string of one char gets one pass before the length is checked
        boolean firstPass = chars.length == 1;
        while (firstPass || i < chars.length) {
            firstPass = false;
            int key;
            // Each character is XORed with 38 ^ key, where key cycles through seven values chosen
            // by the character's position modulo 7.
            switch (i % 7) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 24;
                    break;
                case 4:
                    key = 111;
                    break;
                case 5:
                    key = 97;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (38 ^ key));
            i++;
        }
        countLabelText = new String(chars).intern();
    }

    private static final String countLabelText;
}
