package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

/** What the system shows for a file: its icon and display name. */
public class FileUtils2 {
  public static Icon getFileIcon(File file) {
    return FileSystemView.getFileSystemView().getSystemIcon(file);
  }

  public static String getDisplayFileName(File file) {
    return FileSystemView.getFileSystemView().getSystemDisplayName(file);
  }

  /** The name as it is, or in a small window cut to 20 characters and an ellipsis. */
  public static String getShortFileName(String name, boolean small) {
    return small && name.length() > 20 ? name.substring(0, 19) + "\u2026" : name;
  }
}
