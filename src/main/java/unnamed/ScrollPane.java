package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/** A scroll pane without a border of its own. */
public class ScrollPane extends JScrollPane {
  private static final long serialVersionUID = 1L;

  int shadeWidth;

  public ScrollPane(Component view) {
    super(view);
    setBorder(BorderFactory.createEmptyBorder());
  }

  /** The width of the shade along the edges; none is drawn at 0. */
  public void setShadeWidth(int width) {
    shadeWidth = width;
  }
}
