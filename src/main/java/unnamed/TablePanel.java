/*
 * Builds a scrollable, sortable one-column table from the given strings and attaches a
 * TableSelectionListener to its selection model; showEntry sets the label under the table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** A one-column table of strings; the selected one shows in the label below. */
public class TablePanel extends JPanel {
  private static final long serialVersionUID = 1L;
  final StringListTableModel model = new StringListTableModel();
  final JTable table = new JTable(model);
  /**
   * A single space rather than an empty string keeps the label a text line high before anything is
   * shown.
   */
  final JLabel entry = new JLabel(" ");

  public TablePanel(ArrayList<String> values) {
    super(new BorderLayout());
    model.setValues(values);
    // Sorting lets view and model row order differ, so a selected view index must be converted
    // before reading the model.
    table.setAutoCreateRowSorter(true);
    table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
    add(new JScrollPane(table));
    add(entry, BorderLayout.SOUTH);
  }

  void showEntry(String value) {
    entry.setText(value);
  }
}
