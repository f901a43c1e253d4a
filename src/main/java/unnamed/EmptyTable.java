/*
 * A JTable subclass that adds no fields, methods or behaviour.
 */
package unnamed;

import javax.swing.JTable;

public class EmptyTable extends JTable {

}
