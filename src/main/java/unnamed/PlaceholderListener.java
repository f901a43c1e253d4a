/*
 * Keeps a reference to its owning tab, and its action handler has an empty body, so events have no
 * effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlaceholderListener implements ActionListener {

	final TabObject owner;

	PlaceholderListener(TabObject owner) {
		this.owner = owner;
	}

    // does nothing
	@Override
	public void actionPerformed(ActionEvent e) {}

}
