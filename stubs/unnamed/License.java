package unnamed;

/**
 * Stand-in for the licence check: no licence server can be reached, so the licence is never
 * valid.
 */
public class License {
  public boolean isValid() {
    return false;
  }
}
