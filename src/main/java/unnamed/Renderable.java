package unnamed;

import java.awt.Graphics;

/** A component that draws its chart or graph, directly or through a ChartPainter. */
public interface Renderable {
  default void drawChart(Graphics g) {
  }

  default void drawGraph(Graphics g) {
  }
}
