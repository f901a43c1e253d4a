package widgets;

import java.awt.Component;

import javax.swing.JSplitPane;

/** A split pane with its two sides side by side. */
public class SplitPane extends JSplitPane {
  private static final long serialVersionUID = 1L;

  public SplitPane(Component left, Component right) {
    super(HORIZONTAL_SPLIT, left, right);
  }
}
