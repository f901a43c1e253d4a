package unnamed;

/** The object behind a tab: the item it shows. */
public class ActionButton2 {
  DocumentItem item;
  /** What the tab's status light shows; none unless the object has a session. */
  TrackSource trackSource;

  /** The tab's commit and discard buttons, which its lock turns on and off. */
  javax.swing.JButton options;
  javax.swing.JButton secondaryOptions;
  /** The window whose editor the tab was last registered as. */
  MainWindow mainWindow;

  /** The tab's editor. */
  java.awt.Component editor;

  public javax.swing.JButton getOptions() {
    return options;
  }

  public javax.swing.JButton getSecondaryOptions() {
    return secondaryOptions;
  }

  /** Marks the tab's item as changed now. */
  void saveState() {
    item.activate();
  }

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
