package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JPopupMenu;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Text fields installed here share one context menu (cut, copy, paste, select all) and select
 * their text when the focus comes to them from elsewhere.
 */
public class SearchUtils {
  /** When the context menu was last hidden. */
  static long popupHiddenTime;
  static final Set<JTextComponent> tracked =
      Collections.newSetFromMap(new WeakHashMap<JTextComponent, Boolean>());
  static JPopupMenu popup;

  public static void install(JTextComponent component) {
    tracked.add(component);
    component.addFocusListener(new TextFocusListener(component));
    component.setComponentPopupMenu(getPopup());
  }

  public static boolean isTracked(JTextComponent component) {
    return tracked.contains(component);
  }

  public static JPopupMenu getPopup() {
    if (popup == null) {
      popup = new JPopupMenu();
      popup.add(new DefaultEditorKit.CutAction()).setText("Cut");
      popup.add(new DefaultEditorKit.CopyAction()).setText("Copy");
      popup.add(new DefaultEditorKit.PasteAction()).setText("Paste");
      popup.addPopupMenuListener(new PopupTimeListener());
    }
    return popup;
  }
}
