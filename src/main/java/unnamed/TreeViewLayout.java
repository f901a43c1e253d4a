package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeViewLayout
implements LayoutManager {

	TreeScrollPane scrollPane;
	HoverButton button;

	public void addLayoutComponent(String name, Component component) {
	}

	public void removeLayoutComponent(Component component) {
	}

	public Dimension preferredLayoutSize(Container container) {
		return new Dimension(300, 300);
	}

	public Dimension minimumLayoutSize(Container container) {
		return new Dimension(100, 100);
	}

	public void layoutContainer(Container container) {
		String[] flags = ControlPanel.getFlags();
		Component[] components = container.getComponents();
		int count = components.length;
		int index = 0;
		do {
			if (index >= count)
				break;
			Component component = components[index];
			// Exact class match, so subclasses of TreeScrollPane or HoverButton are not picked up; a
			// later match replaces an earlier one.
			if (component.getClass().equals(TreeScrollPane.class)) {
				scrollPane = (TreeScrollPane) component;
			}
			if (component.getClass().equals(HoverButton.class)) {
				button = (HoverButton) component;
			}
			if (null != scrollPane) {
				// The scroll pane always fills the whole container.
				scrollPane.setBounds(0, 0, container.getWidth(), container.getHeight());
			}
			index++;
		} while (null != flags);
	}

	/**
	 * Does nothing until layoutContainer has found a HoverButton child; bounds are set before the
	 * node.
	 */
	public void showFor(Rectangle bounds, DefaultMutableTreeNode node) {
        if (button != null) {
            button.setBounds(bounds);
            button.setNode(node);
        }
    }
}
