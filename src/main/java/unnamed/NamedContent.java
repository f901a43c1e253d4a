package unnamed;

import java.util.logging.LogRecord;

/** Tab content known by a title. */
public class NamedContent extends TabContent {
  private static final long serialVersionUID = 1L;

  String title;

  public String getTitle() {
    return title;
  }

  /** Told, on the event thread, of a new record of the model it shows. */
  public void recordChanged(LogRecord record) {
  }
}
