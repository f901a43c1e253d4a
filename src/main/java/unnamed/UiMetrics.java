package unnamed;

/** Sizes of the list and table decorations. */
public class UiMetrics {
  public static int selectionShadeWidth = 2;
}
