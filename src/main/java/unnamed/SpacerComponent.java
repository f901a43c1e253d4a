/*
 * Bare JComponent subclass whose package-private constructor limits creation to this package.
 */
package unnamed;

import javax.swing.JComponent;

public class SpacerComponent extends JComponent {

	SpacerComponent() {
		super();
	}
}
