package unnamed;

/** Connection options for a new SSH session. */
public class SessionOptions {
  public static final SessionOptions DEFAULT = new SessionOptions(15000, "no");

  final int timeout;
  final String strictHostKeys;

  SessionOptions(int timeout, String strictHostKeys) {
    this.timeout = timeout;
    this.strictHostKeys = strictHostKeys;
  }
}
