package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(), get() and current(); it holds the
 * window registry and the task runners that the rest of the program posts work to.
 */
public class AppContext {
  static final ThreadFactory DAEMONS = task -> {
    Thread thread = new Thread(task);
    thread.setDaemon(true);
    return thread;
  };
  static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(DAEMONS);

  /** Background work, each task on a pooled thread. */
  public static final ExecutorService executor = Executors.newCachedThreadPool(DAEMONS);
  /** Work for the event thread. */
  public static final Runner tasks = new Runner(null);
  public static final Runner invoker = new Runner(null);
  /** Delayed work for the event thread. */
  public static final Runner scheduler = new Runner(null);
  /** Background work, one task after the other. */
  public static final Runner taskQueue = new Runner(Executors.newSingleThreadExecutor(DAEMONS));
  public static final Runner worker = new Runner(Executors.newSingleThreadExecutor(DAEMONS));

  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> start());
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

  public static AppContext get() {
    return instance;
  }

  public static AppContext current() {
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

  /** Runs tasks on its executor, or on the event thread where it has none. */
  public static class Runner {
    final ExecutorService queue;

    Runner(ExecutorService queue) {
      this.queue = queue;
    }

    public void post(Runnable task) {
      if (queue == null)
        SwingUtilities.invokeLater(task);
      else
        queue.execute(task);
    }

    public void submit(Runnable task) {
      post(task);
    }

    public void execute(Runnable task) {
      post(task);
    }

    public void schedule(Runnable task) {
      post(task);
    }

    public void schedule(Runnable task, long ms) {
      timer.schedule(() -> post(task), ms, TimeUnit.MILLISECONDS);
    }
  }
}
