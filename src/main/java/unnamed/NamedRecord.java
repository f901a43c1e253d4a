package unnamed;

/** A change of the project store: the path it concerns and the kind of change. */
public class NamedRecord extends BaseRecord {
  public static final int fourthMode = 4;
  public static final int fifthMode = 5;

  final String name;
  final int count;
  final int flags;

  public NamedRecord(String name, int count, int flags) {
    this.name = name;
    this.count = count;
    this.flags = flags;
  }

  public String getName() {
    return name;
  }

  /** The kind of change. */
  public int getCount() {
    return count;
  }
}
