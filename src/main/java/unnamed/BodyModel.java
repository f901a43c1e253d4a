/*
 * Exposes the documents list as a one-column table model whose rows hold the Document itself.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/** Documents as the rows of a BodyTable. */
public class BodyModel extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  final ArrayList<Document> documents = new ArrayList<>();

  public Document documentAt(int row) {
    return documents.get(row);
  }

  @Override
  public int getRowCount() {
    return documents.size();
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public Object getValueAt(int row, int column) {
    // The single column shows the whole Document; a row outside the list throws from
    // ArrayList.get.
    return documents.get(row);
  }
}
