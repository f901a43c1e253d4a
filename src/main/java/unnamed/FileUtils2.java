package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

import tree.TreeIcons;

/** What the system shows for a file: its icon, display name and type description. */
public class FileUtils2 {
  public static ImageIcon getFileIcon(File file, boolean large) {
    Icon icon = FileSystemView.getFileSystemView().getSystemIcon(file);
    if (icon == null)
      return file.isDirectory() ? TreeIcons.CLOSED_ICON : TreeIcons.LEAF_ICON;
    BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
        BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    icon.paintIcon(null, g, 0, 0);
    g.dispose();
    return new ImageIcon(image);
  }

  public static ImageIcon getFileIcon(File file) {
    return getFileIcon(file, false);
  }

  /** The name as it is, or in a small window cut to 20 characters and an ellipsis. */
  public static String getShortFileName(String name, boolean small) {
    return small && name.length() > 20 ? name.substring(0, 19) + "\u2026" : name;
  }

  public static String getDisplayFileName(File file) {
    return FileSystemView.getFileSystemView().getSystemDisplayName(file);
  }

  public static Description getFileDescription(File file, String fallback) {
    String text = FileSystemView.getFileSystemView().getSystemTypeDescription(file);
    return new Description(text != null ? text : fallback != null ? fallback : file.getPath());
  }

  /** A file's type, as text. */
  public static class Description {
    final String description;

    Description(String description) {
      this.description = description;
    }

    public String getDescription() {
      return description;
    }
  }
}
