/*
 * Draws a Renderable into a fresh ARGB image the size of the component, with antialiasing on, then
 * copies that image to the given Graphics at the origin. paintChart and draw differ only in which
 * Renderable method does the drawing.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/** Paints a Renderable's chart or graph off screen, antialiased, and copies it to the screen. */
public class ChartPainter {
  final JComponent component;
  final Renderable renderable;

  public ChartPainter(JComponent component, Renderable renderable) {
    this.component = component;
    this.renderable = renderable;
  }

  public void paintChart(Graphics g) {
    Graphics2D image = image();
    renderable.drawChart(image);
    copy(g, image);
  }

  public void draw(Graphics g) {
    Graphics2D image = image();
    renderable.drawGraph(image);
    copy(g, image);
  }

  BufferedImage buffer;

  /**
   * Math.max(1, ...) keeps the image at least 1x1, since BufferedImage rejects a zero width or
   * height, which a component has before layout.
   */
  private Graphics2D image() {
    buffer = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()),
        BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = buffer.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    return g;
  }

  private void copy(Graphics g, Graphics2D image) {
    // Disposes the image's graphics before drawing; buffer is the image that image() has just
    // made.
    image.dispose();
    g.drawImage(buffer, 0, 0, null);
  }
}
