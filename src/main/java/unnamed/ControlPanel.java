package unnamed;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel that follows the mouse: moves inside it count as activity of its popup, and once the
 * pointer has left it the popup it belongs to hides. PanelLayout lays it out: its main component
 * fills it, its content component keeps the bounds it is given.
 */
public class ControlPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  // non-null: the layout loops over the panel's children run to their end
  private static String[] flags = new String[0];
  Component mainComponent;
  Component contentComponent;

  public ControlPanel() {
    addMouseListener(new MouseExitHandler(this));
    addMouseMotionListener(new MouseMoveHandler(this));
  }

  public Component getMainComponent() {
    return mainComponent;
  }

  public Component getContentComponent() {
    return contentComponent;
  }

  public static String[] getFlags() {
    return flags;
  }

  public static void setFlags(String[] flags) {
    ControlPanel.flags = flags;
  }

  AutocompletePopup getPopup() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof AutocompletePopup ? (AutocompletePopup) window : null;
  }

  void handleMouseMoved() {
    AutocompletePopup popup = getPopup();
    if (popup != null)
      popup.lastActivity = System.currentTimeMillis();
  }

  /** Hides the popup unless the pointer is back over the panel or one of its children. */
  void checkMouseExit() {
    SwingUtilities.invokeLater(() -> {
      AutocompletePopup popup = getPopup();
      if (popup != null && isShowing() && getMousePosition(true) == null)
        popup.hideIfVisible();
    });
  }
}
