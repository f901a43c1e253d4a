package unnamed;

/** A session a tab works through: running, or pending while it starts. */
public class Session2 {
  boolean running;
  boolean pending;

  public boolean isRunning() {
    return running;
  }

  public boolean isPending() {
    return pending;
  }

  boolean active = true;

  public boolean isActive() {
    return active;
  }
}
