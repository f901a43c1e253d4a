package unnamed;

/** Ties a session to the SessionManager that owns it. */
public class SessionHook {
  SessionManager owner;

  public void setOwner(SessionManager owner) {
    this.owner = owner;
  }
}
