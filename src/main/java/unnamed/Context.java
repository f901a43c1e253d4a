package unnamed;

import java.util.logging.LogRecord;

/** The model of a ping target's log, kept by its PingStats: the record of its last ping. */
public class Context {
  LogRecord record;

  public LogRecord getRecord() {
    return record;
  }
}
