package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/** Components side by side, or one above the other, with a gap between them. */
public class ComponentGroup extends JPanel {
  private static final long serialVersionUID = 1L;

  public ComponentGroup(int gap, boolean vertical, Component[] components) {
    if (vertical)
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    else
      setLayout(new FlowLayout(FlowLayout.LEFT, gap, 0));
    setOpaque(false);
    for (Component component : components)
      add(component);
  }
}
