package unnamed;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;

/** Helpers for paths, fields and labels. */
public class Utils {
  /** The last name of a path. */
  public static String fileName(String path) {
    String trimmed = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    return trimmed.substring(trimmed.lastIndexOf('/') + 1);
  }

  /** The folder a path is in: "/" for a name at the root. */
  public static String parentPath(String path) {
    String trimmed = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    int slash = trimmed.lastIndexOf('/');
    return slash <= 0 ? "/" : trimmed.substring(0, slash);
  }

  public static String getParentPath(String path) {
    return parentPath(path);
  }

  /** What goes between a folder's path and a name in it. */
  public static String pathSuffix(String folderPath) {
    return folderPath.endsWith("/") ? "" : "/";
  }

  /** A remote path with one separator between its names. */
  public static String digest(String path) {
    return path.replace('\\', '/').replaceAll("/{2,}", "/");
  }

  /** A local path made absolute and plain. */
  public static String normalize(String path) {
    return new File(path).getAbsoluteFile().toPath().normalize().toString();
  }

  /** A file name's extension, without the dot; "" when it has none. */
  public static String extension(String path) {
    String name = fileName(path);
    int dot = name.lastIndexOf('.');
    return dot <= 0 ? "" : name.substring(dot + 1);
  }

  /** A file name without its extension. */
  public static String baseName(String path) {
    String name = fileName(path);
    int dot = name.lastIndexOf('.');
    return dot <= 0 ? name : name.substring(0, dot);
  }

  /** The local file of a chosen FileEntry (folder) or DirectoryEntry (file). */
  public static File toFile(Object item) {
    return new File(item instanceof FileEntry ? ((FileEntry) item).getPath() : ((DirectoryEntry) item).getPath());
  }

  /** Every folder and file below a local folder. */
  public static ArrayList<File> listFiles(String path) {
    ArrayList<File> found = new ArrayList<File>();
    File[] children = new File(path).listFiles();
    if (children != null) {
      for (File child : children) {
        found.add(child);
        if (child.isDirectory())
          found.addAll(listFiles(child.getPath()));
      }
    }
    return found;
  }

  public static PathField createPathField(String text) {
    return new PathField(text);
  }

  public static AntialiasedLabel createLabel(String text) {
    return new AntialiasedLabel(text);
  }

  /** The text in the user's language: the program has one language. */
  public static String localize(String text) {
    return text;
  }

  /** Drops a button's action listeners, or nothing for other objects. */
  public static void release(Object owner) {
    if (owner instanceof AbstractButton)
      for (java.awt.event.ActionListener listener : ((AbstractButton) owner).getActionListeners())
        ((AbstractButton) owner).removeActionListener(listener);
  }

  /** Drops a manager's listeners; it holds none beside its own fields. */
  public static void unregister(Object owner) {
  }

  /** Asks for the program that opens local copies. */
  public static void prepare(Component parent) {
    JFileChooser chooser = new JFileChooser();
    if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
      AppContext.current().modes().customPath = chooser.getSelectedFile().getPath();
  }
}
