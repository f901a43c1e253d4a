package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.Desktop;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.text.StrSubstitutor;

/** Small helpers the windows share: links and labels, numbers, and taking components apart. */
public class Utils {
  /** The popups and sessions that are open now. */
  static final Set<Object> open = new HashSet<Object>();

  /** Whether the program opens this as a file: a readable file, not a folder (a folder is entered). */
  public static boolean isOpenable(File file) {
    return file.isFile() && file.canRead();
  }

  /** A number with grouping separators, as 12,345. */
  public static String formatNumber(long n) {
    return NumberFormat.getIntegerInstance().format(n);
  }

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
  public static String cleanPath(String path) {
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

  /** The local file of a chosen TreeFolderEntry (folder) or TreeFileEntry (file). */
  public static File toFile(Object item) {
    return new File(item instanceof TreeFolderEntry ? ((TreeFolderEntry) item).getPath() : ((TreeFileEntry) item).getPath());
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
    PathField field = new PathField();
    field.setText(text);
    field.setColumns(30);
    return field;
  }

  /** The text in the user's language: the program has one language. */
  public static String localize(String text) {
    return text;
  }

  /** Drops what keeps a component alive: its mouse listeners, and a button's actions. */
  public static void release(Object object) {
    releaseReferences(object);
    if (object instanceof AbstractButton)
      for (ActionListener listener : ((AbstractButton) object).getActionListeners())
        ((AbstractButton) object).removeActionListener(listener);
  }

  /** Asks for the program that opens local copies. */
  public static void prepare(Component parent) {
    JFileChooser chooser = new JFileChooser();
    if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
      AppContext.current().modes().customPath = chooser.getSelectedFile().getPath();
  }

  /** Shows the text in a message box over the last active window. */
  public static void display(String text) {
    JOptionPane.showMessageDialog(AppContext.getInstance().getWindows().getLast(), text);
  }

  public static ActionLink createLink(String text) {
    return new ActionLink(text);
  }

  /** A link showing one glyph of the icon font. */
  public static ActionLink createIconLink(String glyph) {
    ActionLink link = createLink(glyph);
    link.setFont(FontSet.iconFont);
    return link;
  }

  public static AntialiasedLabel createLabel(String text) {
    return new AntialiasedLabel(text);
  }

  /** The colour to paint with: the given one, or grey where there is none. */
  public static Color checkColor(Color color) {
    return color == null ? Color.GRAY : color;
  }

  /** Takes the component out of its parent and empties it. */
  public static void disposeComponent(Component component) {
    if (component.getParent() != null)
      component.getParent().remove(component);
    if (component instanceof Container)
      ((Container) component).removeAll();
  }

  /** Drops the mouse listeners a component holds, so that they no longer keep it alive. */
  public static void releaseReferences(Object object) {
    if (!(object instanceof Component))
      return;
    Component component = (Component) object;
    for (MouseListener listener : component.getMouseListeners())
      component.removeMouseListener(listener);
    for (MouseMotionListener listener : component.getMouseMotionListeners())
      component.removeMouseMotionListener(listener);
  }

  public static ActionButton createButton(String text) {
    ActionButton button = new ActionButton(text);
    button.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
    button.setContentAreaFilled(false);
    button.setFocusable(false);
    return button;
  }

  public static ScrollPane createScrollPane(Component view) {
    return new ScrollPane(view);
  }

  public static void register(Object object) {
    open.add(object);
  }

  public static void unregister(Object object) {
    open.remove(object);
  }

  public static boolean isBlank(String text) {
    return text == null || text.trim().isEmpty();
  }

  /** Relayouts every open window. */
  static void refreshAll() {
    AppContext.getInstance().refresh();
  }

  /** Tells the user that the unlicensed program stops here. */
  public static void showLimitMessage() {
    JOptionPane.showMessageDialog(null, "Without a licence only the last " + Limits.ROW_LIMIT
        + " rows of a list can be picked.", "Licence", JOptionPane.INFORMATION_MESSAGE);
  }

  /** The text in the user's language: the program has only its own. */
  public static String translate(String text) {
    return text;
  }

  public static Border createBorder(int vertical, int horizontal) {
    return BorderFactory.createEmptyBorder(vertical, horizontal, vertical, horizontal);
  }

  public static String readText(String path) throws IOException {
    return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8);
  }

  public static void writeText(String text, String path) throws IOException {
    writeText(text, new File(path));
  }

  public static void writeText(String text, File file) throws IOException {
    FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
  }

  /** The file name without its extension. */
  public static String getBaseName(String fileName) {
    return FilenameUtils.getBaseName(fileName);
  }

  /** The text with each ${name} replaced by that system property. */
  public static String expand(String text) {
    return StrSubstitutor.replaceSystemProperties(text);
  }

  /** Opens the address in the browser, or says why it can't. */
  public static void openUrl(String url) {
    try {
      Desktop.getDesktop().browse(new URI(url));
    } catch (Exception e) {
      display("Can't open the link \"" + url + "\": " + e.getMessage());
    }
  }
}
