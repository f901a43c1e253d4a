/*
 * Merges two icons into one new ARGB image sized to the base icon, with the overlay painted on top
 * from the top-left corner.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** Icon helpers. */
public class IconUtils {
  /** The icon with the overlay drawn over it. */
  public static ImageIcon mergeIcons(ImageIcon icon, ImageIcon overlay) {
    BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
        BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    icon.paintIcon(null, g, 0, 0);
    // Any part of the overlay beyond the base icon's size is clipped.
    overlay.paintIcon(null, g, 0, 0);
    g.dispose();
    return new ImageIcon(image);
  }
}
