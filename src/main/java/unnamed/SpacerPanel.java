/*
 * Empty JComponent with a fixed serialVersionUID, constructible only from within its package.
 */
package unnamed;

import javax.swing.JComponent;

public class SpacerPanel extends JComponent {
	private static final long serialVersionUID = 8519257522449658955L;

	SpacerPanel() {
		super();
	}
}
