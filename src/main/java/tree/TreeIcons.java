package tree;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** The icons of the tree rows: blank placeholders, as the program ships no images. */
public class TreeIcons {
  public static final ImageIcon ROOT_ICON = blank();
  public static final ImageIcon OPEN_ICON = blank();
  public static final ImageIcon CLOSED_ICON = blank();
  public static final ImageIcon LEAF_ICON = blank();

  static ImageIcon blank() {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
