package unnamed;

import javax.swing.SwingUtilities;

/**
 * The application: one instance, reached as getInstance(); it holds the registry of open
 * windows.
 */
public class AppContext {
  private static AppContext instance;

  final AirRegistry windows = new AirRegistry();

  /** What the program prints: it goes on to the console, and Window > Output shows it. */
  static final CapturingPrintStream output = new CapturingPrintStream(System.out);

  public static void main(String[] args) {
    System.setOut(output);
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

  /** Whether the program is unlocked; it stays locked. */
  public AccessState getAccessState() {
    return new AccessState();
  }

  public void showLockedNotice() {
    javax.swing.JOptionPane.showMessageDialog(null, "This entry needs the unlocked program.");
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
