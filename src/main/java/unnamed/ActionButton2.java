package unnamed;

/** The object behind a tab: the item it shows. */
public class ActionButton2 {
  DocumentItem item;
  /** What the tab's status light shows; none unless the object has a session. */
  TrackSource trackSource;

  public DocumentItem getItem() {
    return item;
  }

  /** The store's name of the item: the project the tab shows. */
  public DocumentItem getProject() {
    return item;
  }

  public void setProject(DocumentItem project) {
    item = project;
  }

  /** The message panel that the tab's keys go to. */
  SelectionUtil target;

  public AppContext getContext() {
    return AppContext.getInstance();
  }

  public SelectionUtil getTarget() {
    return target;
  }

  public TrackSource getTrackSource() {
    return trackSource;
  }
}
