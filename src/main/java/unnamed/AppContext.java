package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(); it holds the registry of open
 * windows.
 */
public class AppContext {
  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();
  final Theme theme = new Theme();
  final Config config = new Config();
  /** Hands key presses on to the hot key handlers of the windows. */
  final HotKeyDispatcher hotKeys = new HotKeyDispatcher();

  /** Runs short background tasks: at once, or after a delay in milliseconds. */
  static final Scheduler scheduler = new Scheduler();

  static class Scheduler extends ScheduledThreadPoolExecutor {
    Scheduler() {
      super(2, r -> {
        Thread t = new Thread(r, "scheduler");
        t.setDaemon(true);
        return t;
      });
    }

    void schedule(Runnable task) {
      execute(task);
    }

    void schedule(Runnable task, long delay) {
      schedule(task, delay, TimeUnit.MILLISECONDS);
    }
  }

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

  public Config getConfig() {
    return config;
  }

  public Theme getTheme() {
    return theme;
  }

  /** The holder of the current theme, which is this object. */
  public AppContext getThemeManager() {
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
