package unnamed;

import javax.swing.table.DefaultTableModel;

/** A table model of item rows. */
public class ItemModel extends DefaultTableModel {
  private static final long serialVersionUID = 1L;
}
