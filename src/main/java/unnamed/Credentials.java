package unnamed;

/** A named set of credentials. */
public class Credentials {
  final String name;

  public Credentials(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return name;
  }
}
