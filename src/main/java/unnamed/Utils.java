package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.NumberFormat;

/** Small helpers the windows share: links and labels, numbers, and taking components apart. */
public class Utils {
  /** Whether the text is null, empty or only white space. */
  public static boolean isBlank(String text) {
    return org.apache.commons.lang.StringUtils.isBlank(text);
  }

  /** A number with grouping separators, as 12,345. */
  public static String formatNumber(long n) {
    return NumberFormat.getIntegerInstance().format(n);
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
}
