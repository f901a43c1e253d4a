package unnamed;

/** The object behind a tab: the item it shows. */
public class ActionButton2 {
  DocumentItem item;

  public DocumentItem getItem() {
    return item;
  }

  /** A tool button with the given text. */
  public static ActionLink create(String text) {
    return new ActionLink(text);
  }
}
