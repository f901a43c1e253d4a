package unnamed;

/** A folder of the project store. */
public class Folder {
  String name;

  public String getName() {
    return name;
  }
}
