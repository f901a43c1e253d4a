package unnamed;

import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

/** Small helpers the windows share. */
public class Utils {
  /** The popups and sessions that are open now. */
  static final Set<Object> open = new HashSet<Object>();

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

  /** Tells the user that the unlicensed program stops here. */
  public static void showLimitMessage() {
    JOptionPane.showMessageDialog(null, "Without a licence only the last " + Limits.ROW_LIMIT
        + " rows of a list can be picked.", "Licence", JOptionPane.INFORMATION_MESSAGE);
  }
}
