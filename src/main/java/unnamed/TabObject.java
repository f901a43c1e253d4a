package unnamed;

import java.awt.event.KeyListener;
import java.util.concurrent.atomic.AtomicBoolean;

/** The object behind a tab: the item it shows. */
public class TabObject {
  DocumentItem item;
  /** Loads the item into the editor in the background (ThreadWorker), one load at a time. */
  final AtomicBoolean running = new AtomicBoolean();
  final ItemLoader loader = new ItemLoader(this);
  /** The tab content that shows what was loaded, and the text it shows. */
  ItemBuilder editor;
  final StringBuilder contents = new StringBuilder();
  /** Another tab's object the load may draw on, the editor's key listener and the load's time
   * limit in ms: none of them set yet. */
  TabObject peer;
  KeyListener keyListener;
  int timeout;

  static ItemLoader getLoader(TabObject tab) {
    return tab.loader;
  }

  static ItemLoader getSaver(TabObject tab) {
    return tab.loader;
  }

  /** Loads the item's file into the editor in the background, unless a load is running. */
  void reload() {
    if (editor != null && !running.get())
      AppContext.executor.execute(new ThreadWorker(this, 1));
  }
  /** What the tab's status light shows; none unless the object has a session. */
  TrackSource trackSource;

  /** The tab's commit and discard buttons, which its lock turns on and off. */
  javax.swing.JButton options;
  javax.swing.JButton secondaryOptions;
  /** The window whose editor the tab was last registered as. */
  MainWindow mainWindow;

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

  /** The item, as the document a side panel refreshes. */
  public DocumentItem getDocument() {
    return item;
  }

  /** The item, as the model whose changes the tab shows. */
  public DocumentItem getModel() {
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
  MessengerPanel target;

  public AppContext getContext() {
    return AppContext.getInstance();
  }

  public MessengerPanel getTarget() {
    return target;
  }

  public TrackSource getTrackSource() {
    return trackSource;
  }

  /** A tool button with the given text, framed, with a blank placeholder icon. */
  public static ActionLink create(String text) {
    ActionLink link = new ActionLink(text);
    link.setIcon(new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)));
    link.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.GRAY));
    link.setBorderPainted(true);
    return link;
  }
}
