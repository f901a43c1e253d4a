package unnamed;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(); it holds the registry of open
 * windows.
 */
public class AppContext {
  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();

  public static void main(String[] args) {
    SwingUtilities.invokeLater(AppContext::start);
  }

  /** Creates the application and opens its first window; on the event thread. */
  static AppContext start() {
    instance = new AppContext();
    instance.windows.resetAll();
    return instance;
  }

  public static AppContext getInstance() {
    return instance;
  }

  /** The user interface side of the application, which is this object. */
  public AppContext getUi() {
    return this;
  }

  public AirRegistry getWindows() {
    return windows;
  }

  /** Relayouts every window: at once on the event thread, else queued to it. */
  public void refresh() {
    if (SwingUtilities.isEventDispatchThread())
      windows.forEachSync();
    else
      windows.forEachAsync(null);
  }

  /** Applies the current look and feel to every window. */
  public void refreshSkin() {
    windows.forEach(MainWindow::refreshSkin);
  }

  /** The side panel's folder tree options; their busy state is its status too. */
  final Modes modes = new Modes();
  final AppSettings settings = new AppSettings();

  AppSettings getSettings() {
    return settings;
  }

  final ArrayList<EventObserver> observers = new ArrayList<EventObserver>();

  public Modes getOptions() {
    return modes;
  }

  public Modes getStatus() {
    return modes;
  }

  public void addObserver(EventObserver observer) {
    observers.add(observer);
  }

  /** Hands the event to every observer, on the event thread. */
  public void publish(BaseRecord event) {
    for (EventObserver observer : new ArrayList<EventObserver>(observers))
      SwingUtilities.invokeLater(() -> observer.onEvent(event));
  }
}
