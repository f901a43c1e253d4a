/*
 * Empty Swing component that adds no state, painting or layout of its own.
 */
package unnamed;

import javax.swing.JComponent;

public class SpacerCanvas extends JComponent {

	private static final long serialVersionUID = 8519257522449658955L;
	
	SpacerCanvas() {
		super();
	}
}
