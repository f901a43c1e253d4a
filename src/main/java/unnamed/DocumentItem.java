package unnamed;

/** A project or document entry, as a tab shows it. */
public class DocumentItem {
  long updatedAt;

  /** Marks the item as the one in use now. */
  public void activate() {
    updatedAt = System.currentTimeMillis();
  }

  /** The kinds of items the folder tree opens: a document, or a folder. */
  public static final int KIND_DOCUMENT = 0, KIND_FOLDER = 1;

  static int lastId;
  int id = ++lastId;
  String path;

  public int getId() {
    return id;
  }

  public String getPath() {
    return path;
  }
}
