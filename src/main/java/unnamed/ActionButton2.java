package unnamed;

import java.awt.Component;

/** The object behind a tab: the item it shows. */
public class ActionButton2 {
  DocumentItem item;
  /** What the tab's status light shows; none unless the object has a session. */
  TrackSource trackSource;

  /** The tab's editor, and the window it shows in. */
  Component editor;
  MainWindow mainWindow;

  public DocumentItem getItem() {
    return item;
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
