package unnamed;

/** A document of the open project. */
public class Document {
  /** What TickTask ticks, once a second: the ping monitor that shows this document. */
  PingMonitor ticker;

  /** Non-null, so that AirRegistry.forEach visits every window. */
  public static String getState() {
    return "";
  }
}
