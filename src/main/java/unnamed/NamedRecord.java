package unnamed;

/** A change of the project store: the path it concerns and the kind of change. */
public class NamedRecord extends BaseRecord {
  /** Kinds of change: added, moved, saved, archived, folder restored or added, renamed… */
  public static final int firstMode = 1, secondMode = 2, thirdMode = 3, fourthMode = 4,
      fifthMode = 5, seventhMode = 7, eighthMode = 8, ninthMode = 9, tenthMode = 10;

  String name;
  final int count;
  final int flags;
  /** The former path of a moved item. */
  String alias;

  public NamedRecord(String name, int count, int flags) {
    this.name = name;
    this.count = count;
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
    return count;
  }
}
