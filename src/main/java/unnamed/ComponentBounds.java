/*
 * Pairs a point-to-cell-rectangle lookup with access to a Swing component.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

public interface ComponentBounds {
	public abstract Rectangle getCellBounds(Point point);

	public abstract JComponent getComponent();
}
