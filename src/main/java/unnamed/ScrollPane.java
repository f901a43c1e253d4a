package unnamed;

import java.awt.Component;

import javax.swing.JScrollPane;

/** A scroll pane that may shade its edges. */
public class ScrollPane extends JScrollPane {
  private static final long serialVersionUID = 1L;

  int shadeWidth;

  public ScrollPane(Component view) {
    super(view);
  }

  public void setShadeWidth(int width) {
    shadeWidth = width;
  }
}
