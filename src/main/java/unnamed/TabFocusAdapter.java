/*
 * Calls the TabController's onFocusGained each time a component it listens on gains focus, keeping
 * the TabPanel alongside the controller.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** 
 * Passes focus gains on to the tab controller.
 */
class TabFocusAdapter extends FocusAdapter {
	final TabPanel panel;
	final TabController controller;

	TabFocusAdapter(TabController controller, TabPanel panel) {
		this.controller = controller;
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent e) {
	    // The event itself is not passed on.
	    controller.onFocusGained();
	}					
}
