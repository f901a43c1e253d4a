package unnamed;

/** A change of the project store: the path it concerns and the kind of change. */
public class NamedRecord extends BaseRecord {
  /** Kinds of change: added, moved, saved, archived, folder restored or added, renamed… */
  public static final int ADDED = 1, MOVED = 2, SAVED = 3, ARCHIVED = 4,
      FOLDER_RESTORED = 5, LIST_CHANGED = 7, RENAMED = 8, TOUCHED = 9, FOLDER_CLOSED = 10;

  String name;
  final int kind;
  final int flags;
  /** The former path of a moved item. */
  String alias;

  public NamedRecord(String name, int kind, int flags) {
    this.name = name;
    this.kind = kind;
    this.flags = flags;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  /** The kind of change. */
  public int getCount() {
    return kind;
  }
}
