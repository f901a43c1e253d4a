package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The main application window; AirRegistry creates and tracks each one.
 */
public class MainWindow extends JFrame {
  private static final long serialVersionUID = 1L;
  static int lastId;

  final int id = ++lastId;
  final TabList tabList = new TabList();
  UiThreads tools;

  /** Shared state of all windows: none yet beside what AppContext holds. */
  static void initShared() {
  }

  /**
   * Builds the window and registers its listeners; with restore it takes its default size and
   * place, else whoever shows it places it.
   */
  public void initUi(boolean restore) {
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setTitle("Window " + id);
    addWindowListener(new ActivationListener(this));
    addWindowListener(new CloseWindowListener(this));
    tools = new UiThreads(AppContext.getInstance().getWindows(), this);
    setJMenuBar(tools);
    getContentPane().add(new SearchPanel(), BorderLayout.WEST);
    getContentPane().setPreferredSize(new Dimension(800, 500));
    if (restore) {
      pack();
      setLocationRelativeTo(null);
    }
  }

  /** Shows the ping monitor as the window's content. */
  void showPingMonitor() {
    setContentPane(new PingMonitor());
    refreshLayout();
  }

  public int getId() {
    return id;
  }

  public void showTitle() {
    setVisible(true);
  }

  public ActionButton2 getCurrentTabObject() {
    return tabList.current;
  }

  public void refreshLayout() {
    getContentPane().revalidate();
    repaint();
  }

  public void refreshSkin() {
    SwingUtilities.updateComponentTreeUI(this);
    SwingUtilities.updateComponentTreeUI(tools.popup);
  }

  public void confirmClose() {
    if (JOptionPane.showConfirmDialog(this, "Close " + getTitle() + "?", getTitle(),
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
      quitApp();
  }

  /** Closes this window; the program ends with its last window. */
  public void quitApp() {
    UiThreads.remove(tools.model, this);
  }

  /** The window's open tabs and the object behind the selected one. */
  static class TabList {
    final ArrayList<ActionButton2> tabs = new ArrayList<ActionButton2>();
    ActionButton2 current;

    ArrayList<ActionButton2> getTabs() {
      return tabs;
    }
  }

  /** The texts of the side panel's mode button: as it starts, switched, and while busy. */
  static String modeText = "Tree options", altModeText = "Tree options…", activeModeText = "Opening…";

  /** The most recently active main window. */
  public static MainWindow getInstance() {
    return AppContext.getInstance().getWindows().getLast();
  }
}
