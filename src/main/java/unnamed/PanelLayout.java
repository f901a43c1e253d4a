/*
 * Layout manager that stretches the panel's main component over the whole container and reports
 * the container's current width with that component's preferred height as the preferred size; the
 * content component is placed only through setContentBounds.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

public class PanelLayout
implements LayoutManager {

	/**
	 * Must be set through setPanel before any size query, layout or setContentBounds call, since
	 * each of those dereferences it.
	 */
	ControlPanel panel;

	public void addLayoutComponent(String s, Component component) {
	}

	public void removeLayoutComponent(Component component) {
	}

	public Dimension preferredLayoutSize(Container container) {
        return new Dimension(container.getWidth(), panel.getMainComponent().getPreferredSize().height);
	}

	public Dimension minimumLayoutSize(Container container) {
		return new Dimension(100, 100);
	}

	public void layoutContainer(Container container) {
        panel.getMainComponent().setBounds(0, 0, container.getWidth(), container.getHeight());
	}

	public void setContentBounds(Rectangle rectangle) {
        panel.getContentComponent().setBounds(rectangle);
	}

	public ControlPanel getPanel() {
		return panel;
	}

	public void setPanel(ControlPanel panel) {
		this.panel = panel;
	}
}
