package unnamed;

/** The object behind a tab: the item it shows. */
public class ActionButton2 {
  DocumentItem item;
  /** What the tab's status light shows; none unless the object has a session. */
  TrackSource trackSource;

  public DocumentItem getItem() {
    return item;
  }

  public TrackSource getTrackSource() {
    return trackSource;
  }
}
