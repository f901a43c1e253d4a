package unnamed;

/** An event that AppContext hands to its observers. */
public class BaseRecord {
  /** The kinds of change that turn an output's action off and on, as NamedRecord numbers them. */
  public static final int archiveCode = NamedRecord.ARCHIVED;
  public static final int restoreCode = NamedRecord.FOLDER_RESTORED;

  /** The kind of change; none for a plain event. */
  public int getCount() {
    return 0;
  }
}
