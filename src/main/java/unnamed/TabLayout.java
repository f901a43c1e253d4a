package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/** The area under the tab strip that shows the selected tab's content. */
public class TabLayout extends LayoutPanel {
  private static final long serialVersionUID = 1L;

  public TabLayout() {
    super(new BorderLayout());
  }

  public void setContent(JComponent content) {
    removeAll();
    add(content, BorderLayout.CENTER);
    revalidate();
    repaint();
    layoutLater();
  }

  public void clear() {
    removeAll();
    revalidate();
    repaint();
  }
}
