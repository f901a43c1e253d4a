package unnamed;

/** A project or document entry, as a tab shows it. */
public class DocumentItem {
  long updatedAt;
  /** The file the item is read from, if it has one. */
  java.io.File file;

  /** Marks the item as the one in use now. */
  public void activate() {
    updatedAt = System.currentTimeMillis();
  }
}
