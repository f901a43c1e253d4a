package unnamed;

/** Opens a session, or a new one in place of a session that has dropped. */
public class SessionConnector {
  Session2 session;
  boolean started;

  SessionConnector(Session2 session) {
    this.session = session;
  }

  public void start() throws Exception {
    if (session.isOpen())
      return;
    if (started) {
      Session2 fresh = session.keys.reopen(session);
      fresh.connector = this;
      session = fresh;
    }
    started = true;
    session.connect();
  }

  public Session2 currentSession() {
    return session;
  }
}
