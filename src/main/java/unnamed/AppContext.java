package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(); it holds the registry of open
 * windows.
 */
public class AppContext {
  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();
  final SearchConfig searchConfig = new SearchConfig();
  final Session2 session = new Session2();
  final DocumentList documents = new DocumentList();
  /** The saved messages, kept in messagesFile. */
  MessageList messages;
  static File messagesFile = new File(System.getProperty("user.home"), ".unnamed-messages.txt");

  /** Runs short tasks one after the other on a background thread. */
  public static final Worker invoker = new Worker();
  /** Run the remote file browsers' tasks one after the other. */
  public static final Worker taskQueue = new Worker(), worker = new Worker();
  /** The transfer jobs. */
  final Sequencer transfers = new Sequencer();
  final Dispatcher dispatcher = new Dispatcher();
  /** Local copies of remote files, each to the upload that puts it back when it is saved. */
  final ConcurrentHashMap<String, Document> links = new ConcurrentHashMap<String, Document>();
  final Theme theme = new Theme();
  final Config config = new Config();
  /** Hands key presses on to the hot key handlers of the windows. */
  final HotKeyDispatcher hotKeys = new HotKeyDispatcher();

  /** Runs background tasks: at once, or after a delay in milliseconds. */
  static final Scheduler scheduler = new Scheduler();

  static class Scheduler extends ScheduledThreadPoolExecutor {
    Scheduler() {
      super(2, r -> {
        Thread t = new Thread(r, "scheduler");
        t.setDaemon(true);
        return t;
      });
    }

    /** At once, on a thread of its own: such a task may wait before it acts. */
    void schedule(Runnable task) {
      executor.execute(task);
    }

    void schedule(Runnable task, long delay) {
      schedule(task, delay, TimeUnit.MILLISECONDS);
    }
  }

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

  /** What the program prints: it goes on to the console, and Window > Output shows it. */
  static final CapturingPrintStream output = new CapturingPrintStream(System.out);

  public static void main(String[] args) {
    System.setOut(output);
    SwingUtilities.invokeLater(AppContext::start);
  }

  /** Creates the application and opens its first window; on the event thread. */
  static AppContext start() {
    instance = new AppContext();
    instance.projects.repairFiles();
    instance.dispatcher.addListener(instance.transfers);
    instance.autoSaver.start();
    instance.windows.resetAll();
    return instance;
  }

  public static AppContext getInstance() {
    return instance;
  }

  public static AppContext current() {
    return instance;
  }

  public Modes modes() {
    return modes;
  }

  /** The transfer jobs: each document added is handed to the Sequencer, which runs it. */
  public Dispatcher documents() {
    return dispatcher;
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

  public Theme theme() {
    return theme;
  }

  /** The holder of the saved messages, which is this object. */
  public AppContext getWorkspace() {
    return this;
  }

  public MainWindow getMainWindow() {
    return windows.getLast();
  }

  public SearchConfig settings() {
    return searchConfig;
  }

  public License getLicense() {
    return new License();
  }

  public DocumentList getDocuments() {
    return documents;
  }

  public Session2 getSession() {
    return session;
  }

  /** The saved messages, read from messagesFile the first time: one message a line, newest first. */
  public synchronized MessageList getMessages() {
    if (messages == null) {
      messages = new MessageList();
      try {
        if (messagesFile.exists()) {
          List<String> lines = Files.readAllLines(messagesFile.toPath(), StandardCharsets.UTF_8);
          for (int i = lines.size() - 1; i >= 0; i--)
            messages.add(new Message2("", lines.get(i)));
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return messages;
  }

  /** Writes the saved messages to messagesFile. */
  public synchronized void save() {
    ArrayList<String> lines = new ArrayList<String>();
    for (Message2 message : getMessages().getItems())
      lines.add(message.getText());
    try {
      Files.write(messagesFile.toPath(), lines, StandardCharsets.UTF_8);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /** Starts the session over: active, nothing running or pending. */
  void resetSession() {
    session.active = true;
    session.running = false;
    session.pending = false;
  }

  AppSettings getSettings() {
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

  /** Whether the program is unlocked; it stays locked. */
  public AccessState getAccessState() {
    return new AccessState();
  }

  public void showLockedNotice() {
    javax.swing.JOptionPane.showMessageDialog(null, "This entry needs the unlocked program.");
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

  /** The side panel's folder tree options; their busy state is its status too. */
  final Modes modes = new Modes();

  public Modes getOptions() {
    return modes;
  }

  public Modes getStatus() {
    return modes;
  }

  /** The project store, in the folder Limits.projectsDir. */
  final ProjectCache projects = new ProjectCache();
  final Status tracker = new Status();
  final ArrayList<EventObserver> observers = new ArrayList<EventObserver>();

  final AutoSaver autoSaver = new AutoSaver();

  /** Lets the user choose a project file of the store, loads it and marks it opened now. */
  public void open() {
    JFileChooser chooser = new JFileChooser(Limits.projectsDir);
    if (chooser.showOpenDialog(getMainWindow()) != JFileChooser.APPROVE_OPTION)
      return;
    String path = chooser.getSelectedFile().getAbsolutePath();
    try {
      projects.loadProject(path);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (projects.getProjectByPath(path) == null)
      Utils.display("Not a project: " + path);
    else
      projects.touchProject(path);
  }

  /** The state that close() starts over: the session's, which this object keeps. */
  AppContext getState() {
    return this;
  }

  void reset() {
    resetSession();
  }

  /** Closes every window; the program ends with the last one. */
  public void close() {
    for (MainWindow window : new ArrayList<MainWindow>(windows.copyMap().values()))
      window.quitApp();
  }

  /** The session, its workspace and its active window: this object and the last active window. */
  AppContext session() {
    return this;
  }

  AppContext workspace() {
    return this;
  }

  MainWindow activeWindow() {
    return windows.getLast();
  }

  public static AppContext get() {
    return instance;
  }

  public ProjectCache getFolderManager() {
    return projects;
  }

  /** The documents, as the side panel's folder tree finds the items of its files and windows. */
  public DocumentList getSessions() {
    return documents;
  }

  Status getTracker() {
    return tracker;
  }

  /** What lists the store's names: the windows, which refresh() relayouts. */
  public AppContext getIndex() {
    return this;
  }

  TaskQueue getTasks() {
    return tasks;
  }

  public void addObserver(EventObserver observer) {
    observers.add(observer);
  }

  /** Hands the event to every observer, on the event thread. */
  public void publish(BaseRecord event) {
    for (EventObserver observer : new ArrayList<EventObserver>(observers))
      SwingUtilities.invokeLater(() -> observer.onEvent(event));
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
