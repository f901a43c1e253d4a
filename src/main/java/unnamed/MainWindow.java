package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * The main application window; AirRegistry creates and tracks each one.
 */
public class MainWindow extends JFrame {
  private static final long serialVersionUID = 1L;
  static int lastId;

  final int id = ++lastId;
  /** The tab strip; the selected tab's content shows under it. */
  final TabPanel tabList = new TabPanel(true);
  UiThreads tools;
  /** The window's own content pane: the tab strip over the selected tab's content. */
  Container mainPanel;
  final AirRegistry windowManager = AppContext.getInstance().getWindows();
  /** When the window was last opened, activated or left. */
  long openTime;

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
    addWindowListener(new OwnerWindowListener(this));
    tools = new UiThreads(AppContext.getInstance().getWindows(), this);
    setJMenuBar(tools);
    // the strip takes the height its rows need, as LayoutUpdater sets it when they wrap
    getContentPane().setLayout(new MigLayout("insets 0, gap 0, wrap 1, fill"));
    getContentPane().add(tabList, "growx, w 0:0:100%");
    getContentPane().add(tabList.getTabBox(), "grow, push");
    getContentPane().add(new SearchPanel(), "growx, w 0:0:100%");
    mainPanel = getContentPane();
    // the flag that makes the rows show their number (count label): the titles are empty
    tabList.setFrozen(true);
    new TabController(tabList);
    HotKeyDispatcher hotKeys = AppContext.getInstance().hotKeys;
    hotKeys.addHandler(new PreviousNextTabKeyHandler(this, this,
        AppContext.getInstance().getConfig().getHotKey(HotKeys.PREVIOUS_TAB),
        AppContext.getInstance().getConfig().getHotKey(HotKeys.NEXT_TAB)));
    getContentPane().setPreferredSize(new Dimension(800, 500));
    if (restore) {
      pack();
      setLocationRelativeTo(null);
    }
  }

  /** The tab object whose editor was last used. */
  ActionButton2 editor;

  void registerEditor(ActionButton2 tab) {
    editor = tab;
  }

  void markOpenTime() {
    openTime = System.currentTimeMillis();
  }

  /** Opens a ping monitor in a new tab. */
  PingMonitor showPingMonitor() {
    PingMonitor monitor = new PingMonitor();
    tabList.addTabWith(monitor, "Ping", true, false);
    return monitor;
  }

  /** Opens the welcome panel, which lists the project store, in a new tab. */
  WelcomePanel showWelcome() {
    WelcomePanel panel = new WelcomePanel();
    tabList.addTabWith(panel, "Welcome", true, false);
    return panel;
  }

  public int getId() {
    return id;
  }

  public void showTitle() {
    setVisible(true);
  }

  /** The object behind the selected tab, or null. */
  public ActionButton2 getCurrentTabObject() {
    return tabList.getCurrentTab() == null ? null : tabList.getCurrentTab().getAction();
  }

  /** Where the window's dialogs show: its tab actions. */
  public PopupWindow getDialogHost() {
    return tools.popup;
  }

  public void hideDialog() {
    tools.popup.setVisible(false);
  }

  /** Shows the tab strip again in place of another content, and brings the window forward. */
  public void showMainPanel() {
    setContentPane(mainPanel);
    refreshLayout();
    toFront();
  }

  /** Opens a tab viewing the object behind another tab; with none, an object of its own. */
  public TableView openTab(ActionButton2 table) {
    TableView view = new TableView();
    view.button = table == null ? new ActionButton2() : table;
    tabList.addTabSelected(view, "");
    return view;
  }

  /** Opens a tab known by the name, viewing the object behind another tab. */
  public ColumnInfo openNamedTab(String name, ActionButton2 table) {
    ColumnInfo view = new ColumnInfo();
    view.code = name;
    view.button = table;
    tabList.addTabSelected(view, "");
    return view;
  }

  public TabPanel getTabList() {
    return tabList;
  }

  public void refresh() {
    refreshLayout();
  }

  public void refreshLayout() {
    getContentPane().revalidate();
    repaint();
  }

  public void refreshSkin() {
    SwingUtilities.updateComponentTreeUI(this);
    SwingUtilities.updateComponentTreeUI(tools.popup);
    tabList.refresh();
  }

  public void confirmClose() {
    if (JOptionPane.showConfirmDialog(this, "Close " + getTitle() + "?", getTitle(),
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
      quitApp();
  }

  /** Closes this window; the program ends with its last window. */
  public void quitApp() {
    tabList.dispose();
    UiThreads.remove(tools.model, this);
  }

  /** The texts of the side panel's mode button: as it starts, switched, and while busy. */
  static String modeText = "Tree options", altModeText = "Tree options…", activeModeText = "Opening…";

  /** The most recently active main window. */
  public static MainWindow getInstance() {
    return AppContext.getInstance().getWindows().getLast();
  }

  /** The window's tab area, which is the window itself. */
  public MainWindow getWorkspace() {
    return this;
  }

  public TabPanel getEditorPane() {
    return tabList;
  }

  /** Opens the file in a new tab; selected unless in the background. */
  public void openFile(File file, boolean background) {
    ItemBuilder builder = new ItemBuilder();
    builder.button.item = AppContext.getInstance().getDocuments().findByPath(file.getAbsolutePath());
    tabList.addTabWith(builder, file.getName(), !background, false);
    builder.openFile(file, this);
  }

  public boolean isMaximized() {
    return (getExtendedState() & MAXIMIZED_BOTH) == MAXIMIZED_BOTH;
  }

  /** Leaves the maximized state for the normal one. */
  public void toggleMiniMode() {
    setExtendedState(getExtendedState() & ~MAXIMIZED_BOTH);
  }
}
