/*
 * Lays out a table, with an optional header above it, in one transparent panel and tells the
 * enclosing viewport how to scroll it: one row height per unit step, the visible height per block
 * step, fitted to the viewport's width but free to grow taller than it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Scrollable;

/** The scrolled view of a table: the table, with the header it reports above it. */
public class ScrollSetup extends JPanel implements Scrollable {
  private static final long serialVersionUID = 1L;
  JTable table;

  public ScrollSetup() {
    super(new BorderLayout());
    setOpaque(false);
  }

  public void attach(JTable table, Component header) {
    this.table = table;
    add(table, BorderLayout.CENTER);
    if (header != null)
      add(header, BorderLayout.NORTH);
  }

  public Dimension getPreferredScrollableViewportSize() {
    return getPreferredSize();
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
    // attach must run first, since table is read here.
    return table.getRowHeight();
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
    return visible.height;
  }

  public boolean getScrollableTracksViewportWidth() {
    return true;
  }

  public boolean getScrollableTracksViewportHeight() {
    return false;
  }
}
