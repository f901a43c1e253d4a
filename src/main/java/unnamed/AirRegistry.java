package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JFrame;

/**
 * Tracks open windows by id, plus a most-recently-activated list used by getLast.
 */
public class AirRegistry {
  HashMap<Integer, MainWindow> airsById;
  MainWindow current;
  ArrayList<MainWindow> airList;
  
  void resetAll() {
    // A new window is created and shown before the shared state is initialised.
    addNew().showWindow();
    MainWindow.initShared();
  }

  public int count() {
    return airsById.size();
  }

  /**
   * Locking airsById also covers airList here, though setCurrent changes airList without the lock.
   */
  public void remove(MainWindow air) {
    synchronized(airsById) {
      airsById.remove(air.getId());
      airList.remove(air);
    }
  }

  public MainWindow addNew() {
    return add(true);
  }

  /**
   * The window is initialised before it is registered, so callbacks never see it half built.
   */
  public MainWindow add(boolean restore) {
    MainWindow a = new MainWindow();
    a.initUi(restore);
    synchronized(airsById) {
      // Only the id map is filled here; airList grows only through setCurrent.
      airsById.put(a.getId(), a);
    }
    current = a;
    return a;
  }

  public AirRegistry() {
    airsById = new HashMap<Integer, MainWindow>();
    current = null;
    airList = new ArrayList<MainWindow>();
  }

  HashMap<Integer, MainWindow> copyMap() {
    return (HashMap<Integer, MainWindow>)airsById.clone();
  }

  /**
   * Iterates a clone so callbacks may add or remove windows without breaking the loop.
   */
  public void forEach(WindowCallback callback) {
    String state = Document.getState();
    HashMap<Integer, MainWindow> copy = copyMap();
    for (Object key : copy.keySet()) {
      callback.accept(copy.get(key));
      // Stops after the first window when no state is set
      if (state == null)
        break;
    }
  }

  public void forEachAsync(String lateKey) {
    forEach(new AsyncAirForwarder(this));
  }

  public void forEachSync() {
    forEach(new DirectAirForwarder(this));
  }

  public MainWindow getCurrent() {
    return current;
  }

  public MainWindow getLast() {
    // With an empty list the previous current window is kept, which may be null.
    if (airList.size() > 0)
      current = airList.get(airList.size() - 1);
    return current;
  }

  /** Makes the window the current one. */
  public void register(MainWindow air) {
    setCurrent(air);
  }

  /** The main window others are placed over: the most recent one. */
  public MainWindow getMainWindow() {
    return getLast();
  }

  /**
   * Moves the window to the end of the list so getLast returns it.
   */
  public void setCurrent(MainWindow air) {
    airList.remove(air);
    airList.add(air);
    current = air;
  }

  /** The document and folder windows opened from the folder tree, by their item's id. */
  final HashMap<Integer, JFrame> frames = new HashMap<Integer, JFrame>();

  public JFrame findWindow(int id) {
    return frames.get(id);
  }
}
