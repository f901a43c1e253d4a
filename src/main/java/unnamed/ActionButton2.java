package unnamed;

/** The object behind a tab: the item it shows. */
public class ActionButton2 {
  DocumentItem item;

  public DocumentItem getItem() {
    return item;
  }
}
