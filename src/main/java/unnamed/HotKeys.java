package unnamed;

/** The ids of the program's hot keys, as Config hands them out. */
public class HotKeys {
  public static final int PREVIOUS_TAB = 1;
  public static final int NEXT_TAB = 2;
  public static final int CLOSE_TAB = 3;
  public static final int TOGGLE_MAIN_PANEL = 4;
}
