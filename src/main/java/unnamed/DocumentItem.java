package unnamed;

/** A project or document entry, as a tab shows it. */
public class DocumentItem {
  long updatedAt;
  /** The file the item is read from, if it has one. */
  java.io.File file;

  /** The name a side panel knows the item by; changed since it was last refreshed. */
  String name;
  boolean changed;

  public DocumentItem() {
  }

  public DocumentItem(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setChanged(boolean changed) {
    this.changed = changed;
  }

  /** Takes the item as it stands now: no longer changed, in use now. */
  public void refresh() {
    changed = false;
    activate();
  }

  /** Marks the item as the one in use now. */
  public void activate() {
    updatedAt = System.currentTimeMillis();
  }
}
