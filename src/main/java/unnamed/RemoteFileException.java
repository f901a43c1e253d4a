package unnamed;

/** A failed SFTP request; code is the SFTP status (2: no such file). */
public class RemoteFileException extends Exception {
  private static final long serialVersionUID = 1L;

  final int code;

  public RemoteFileException(int code, String message) {
    super(message);
    this.code = code;
  }
}
