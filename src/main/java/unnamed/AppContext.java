package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(); it holds the registry of open
 * windows.
 */
public class AppContext {
  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();
  final AppSettings settings = new AppSettings();
  final Screens screens = new Screens();

  /** Runs tasks later on the event thread. */
  static final TaskQueue tasks = new TaskQueue();
  /** Runs tasks in the background, on daemon threads. */
  static final Executor executor = Executors.newCachedThreadPool(task -> {
    Thread thread = new Thread(task);
    thread.setDaemon(true);
    return thread;
  });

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

  static AppContext current() {
    return instance;
  }

  AppSettings getSettings() {
    return settings;
  }

  AppSettings settings() {
    return settings;
  }

  /** Writes the options to the settings file. */
  void saveSettings() {
    settings.save();
  }

  /** Saves the options and relayouts every window with them. */
  void applySettings() {
    saveSettings();
    refresh();
  }

  Screens screens() {
    return screens;
  }

  Screens getDisplay() {
    return screens;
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
}
