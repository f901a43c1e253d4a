package unnamed;

/** The ping monitor's table mode. */
public class PingTarget {
  /** 0, so that SummaryTable gives every column its renderer. */
  public static int getMode() {
    return 0;
  }
}
