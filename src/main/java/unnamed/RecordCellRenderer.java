/*
 * Table cells show a Credentials value by its name; null shows as empty text.
 */
package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

/** Renders Credentials by their name. */
public class RecordCellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;

  @Override
  public void setValue(Object value) {
    // Any non-null value must be Credentials, or the cast throws.
    setText(value == null ? "" : ((Credentials) value).getName());
  }
}
