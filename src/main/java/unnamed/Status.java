package unnamed;

import java.util.HashMap;

/** Which projects and folders are archived, and since when (AppContext.getTracker()). */
class Status {
  static final int PROJECT = 0, FOLDER = 1;

  final HashMap<String, Long> since = new HashMap<String, Long>();

  synchronized void setStatus(String name, String code, int kind) {
    since.put(name, System.currentTimeMillis());
  }

  synchronized void clearStatus(String name, String code, int kind) {
    since.remove(name);
  }

  /** When the item was archived, or 0. */
  synchronized long getLastAccess(String name) {
    Long time = since.get(name);
    return time == null ? 0 : time;
  }
}
