package unnamed;

/** The list renderers' display mode. */
public class UiModeState {
  /** Null, so that BaseListCellRenderer shows icons as icons. */
  public static String getMode() {
    return null;
  }
}
