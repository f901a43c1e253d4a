package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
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
  WindowMenuBar tools;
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
    tools = new WindowMenuBar(AppContext.getInstance().getWindows(), this);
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
  TabObject editor;

  void registerEditor(TabObject tab) {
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

  /**
   * Asks for an SSH account and opens a tab that browses its files; the connection is made
   * in the background, and its failure is shown in the tab.
   */
  FileBrowserPanel showRemoteFiles() {
    JTextField host = new JTextField("localhost", 16);
    JTextField port = new JTextField("22", 5);
    JTextField user = new JTextField(System.getProperty("user.name"), 12);
    JPasswordField password = new JPasswordField(12);
    JPanel form = new JPanel(new MigLayout("wrap 2"));
    for (Object[] row : new Object[][] {{"Host", host}, {"Port", port}, {"User", user}, {"Password", password}}) {
      form.add(new JLabel((String) row[0]));
      form.add((JTextField) row[1]);
    }
    if (JOptionPane.showConfirmDialog(this, form, "Remote files", JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return null;
    DocumentItem item = new DocumentItem(user.getText().trim() + "@" + host.getText().trim());
    item.host = host.getText().trim();
    item.user = user.getText().trim();
    item.password = new String(password.getPassword());
    try {
      item.port = Integer.parseInt(port.getText().trim());
      if (item.host.isEmpty() || item.user.isEmpty())
        throw new IllegalArgumentException("Give a host and a user.");
      Session2 session = new KeyProvider().createSession(item.getHost(), item.getUser(), item.getPassword(),
          null, item, SessionOptions.DEFAULT);
      FileBrowserPanel panel = new FileBrowserPanel();
      tabList.addTabWith(panel, item.getName(), true, false);
      panel.init(session, item);
      return panel;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(this, e instanceof NumberFormatException ? "The port is a number." : e.getMessage());
      return null;
    }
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

  public void showWindow() {
    setVisible(true);
  }

  /** The object behind the selected tab, or null. */
  public TabObject getCurrentTabObject() {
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
  public TableView openTab(TabObject table) {
    TableView view = new TableView();
    view.button = table == null ? new TabObject() : table;
    tabList.addTabSelected(view, "");
    return view;
  }

  /** Opens a tab known by the name, viewing the object behind another tab. */
  public ColumnInfo openNamedTab(String name, TabObject table) {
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
    WindowMenuBar.remove(tools.model, this);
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
