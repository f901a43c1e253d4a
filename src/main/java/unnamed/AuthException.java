package unnamed;

/** A channel or session that could not be opened. */
public class AuthException extends Exception {
  private static final long serialVersionUID = 1L;

  public AuthException(Throwable cause) {
    super(cause.getMessage(), cause);
  }
}
