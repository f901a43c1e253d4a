/*
 * A layout manager that gives every child the container's full bounds, so the children overlap one
 * another.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/** Lays every child over the whole container, the first one on top. */
public class StackLayout implements LayoutManager {
  public void addLayoutComponent(String name, Component child) {
  }

  public void removeLayoutComponent(Component child) {
  }

  /**
   * Width and height are maxed independently: children preferring 100x20 and 40x80 give 100x80,
   * and an empty container gives 0x0.
   */
  public Dimension preferredLayoutSize(Container parent) {
    Dimension size = new Dimension();
    for (Component child : parent.getComponents()) {
      Dimension preferred = child.getPreferredSize();
      size.width = Math.max(size.width, preferred.width);
      size.height = Math.max(size.height, preferred.height);
    }
    return size;
  }

  /**
   * The minimum is always 0x0, whatever the children ask for.
   */
  public Dimension minimumLayoutSize(Container parent) {
    return new Dimension();
  }

  public void layoutContainer(Container parent) {
    for (Component child : parent.getComponents())
      child.setBounds(0, 0, parent.getWidth(), parent.getHeight());
  }
}
