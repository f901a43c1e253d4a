package unnamed;

/** The session the program works through. */
public class Session2 {
  boolean active = true;

  public boolean isActive() {
    return active;
  }
}
