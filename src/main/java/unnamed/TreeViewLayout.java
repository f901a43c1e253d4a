package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeViewLayout
implements LayoutManager {

	StringTable2 header;
	HoverButton tree;

	public void addLayoutComponent(String s, Component component) {
	}

	public void removeLayoutComponent(Component component) {
	}

	public Dimension preferredLayoutSize(Container container) {
		Dimension dimension = new Dimension();
		if (null != header) {
			Dimension dimension1 = header.getPreferredSize();
		}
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
			// Exact class match, so subclasses of StringTable2 or HoverButton are not picked up; a
			// later match replaces an earlier one.
			if (component.getClass().equals(StringTable2.class)) {
				header = (StringTable2) component;
			}
			if (component.getClass().equals(HoverButton.class)) {
				tree = (HoverButton) component;
			}
			if (null != header) {
				// The header always fills the whole container.
				header.setBounds(0, 0, container.getWidth(), container.getHeight());
			}
			index++;
		} while (null != flags);
	}

	/**
	 * Does nothing until layoutContainer has found a HoverButton child; bounds are set before the
	 * node.
	 */
	public void showFor(Rectangle rectangle, DefaultMutableTreeNode defaultmutabletreenode) {
        if (tree != null) {
            tree.setBounds(rectangle);
            tree.setNode(defaultmutabletreenode);
        }
    }
}
