package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

/** Stands for another component in a group, taking its preferred size. */
public class ComponentWrapper extends JComponent {
  private static final long serialVersionUID = 1L;

  final Component component;

  public ComponentWrapper(Component component) {
    this.component = component;
  }

  @Override
  public Dimension getPreferredSize() {
    return component.getPreferredSize();
  }
}
