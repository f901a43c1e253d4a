package unnamed;

/** A folder of the project store. */
public class Folder extends LibraryNode {
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return getName();
  }
}
