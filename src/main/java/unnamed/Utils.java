package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.text.StrSubstitutor;

/** Small helpers the windows share: links and labels, numbers, and taking components apart. */
public class Utils {
  /** The popups and sessions that are open now. */
  static final Set<Object> open = new HashSet<Object>();

  /** A number with grouping separators, as 12,345. */
  public static String formatNumber(long n) {
    return NumberFormat.getIntegerInstance().format(n);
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
