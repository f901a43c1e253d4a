package unnamed;

/** A set of options under an id, enabled or not. */
public class Options {
  final String id;
  boolean enabled;

  public Options(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
