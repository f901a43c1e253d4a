package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(); it holds the registry of open
 * windows.
 */
public class AppContext {
  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();

  /** Runs background tasks at once, each on a thread of its own. */
  public static final ExecutorService executor = Executors.newCachedThreadPool(Worker::daemon);
  /** Run background tasks one after the other. */
  public static final Worker taskQueue = new Worker(), worker = new Worker();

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

  public static AppContext current() {
    return instance;
  }

  final Modes modes = new Modes();
  final Sequencer documents = new Sequencer();
  /** Local copies of remote files, each to the upload that puts it back when it is saved. */
  final ConcurrentHashMap<String, Document> links = new ConcurrentHashMap<String, Document>();
  final GradientStyle gradient = new GradientStyle();

  public Modes modes() {
    return modes;
  }

  /** The transfer jobs. */
  public Sequencer documents() {
    return documents;
  }

  public ConcurrentHashMap<String, Document> links() {
    return links;
  }

  /** The network side of the application, which is this object. */
  public AppContext network() {
    return this;
  }

  /** True: the program doesn't track the network state; a failed transfer reports itself. */
  public boolean isOnline() {
    return true;
  }

  /** The look of the application, which is this object. */
  public AppContext theme() {
    return this;
  }

  public GradientStyle gradient() {
    return gradient;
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

  /** Runs the tasks posted to it one after the other on a background thread. */
  public static class Worker {
    final ExecutorService thread = Executors.newSingleThreadExecutor(Worker::daemon);

    public void post(Runnable task) {
      thread.execute(task);
    }

    static Thread daemon(Runnable task) {
      Thread thread = new Thread(task);
      thread.setDaemon(true);
      return thread;
    }
  }
}
