package unnamed;

/** What a tab's status light tracks: the session behind the tab's object. */
public class TrackSource {
  Session2 session;

  public Session2 getSession() {
    return session;
  }

  /** Nothing to fetch: the session's state is read as it is. */
  public void refresh() {
  }
}
