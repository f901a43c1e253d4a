package unnamed;

import java.awt.Cursor;
import java.awt.Window;

/** Where a dragged tab is: over which window and whether over its tab strip; sets the cursor. */
public class CursorType {
  static final int noWindow = 0;
  static final int ownWindow = 1;
  static final int ownWindowOverPanel = 2;
  static final int mainWindow = 3;
  static final int mainWindowOverPanel = 4;

  Window ownerWindow;
  Window hoverWindow;
  Window cursorWindow;
  TabPanel activePanel;
  int cursorType;

  /** Whether a tab is being dragged. */
  public boolean isEnabled() {
    return activePanel != null && activePanel.isDragging();
  }

  /** The tab panel a drag started in. */
  public TabPanel getActivePanel() {
    return activePanel;
  }

  public void setOwnerWindow(Window ownerWindow) {
    this.ownerWindow = ownerWindow;
  }

  public void setHoverWindow(Window hoverWindow) {
    this.hoverWindow = hoverWindow;
  }

  /** Shows the move cursor over a tab strip, the default one elsewhere. */
  public void setCursorType(int cursorType) {
    this.cursorType = cursorType;
    if (cursorWindow != null)
      cursorWindow.setCursor(Cursor.getDefaultCursor());
    cursorWindow = hoverWindow;
    if (cursorWindow != null && (cursorType == ownWindowOverPanel || cursorType == mainWindowOverPanel))
      cursorWindow.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
  }
}
