package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a graph draws it anew. */
public class GraphMouseListener extends MouseAdapter {
  final ThroughputGraph graph;

  public GraphMouseListener(ThroughputGraph graph) {
    this.graph = graph;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    graph.repaint();
  }
}
