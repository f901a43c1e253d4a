/*
 * Builds a main window's menu bar and the popup of tab actions, and holds the handlers behind
 * their items. Each menu item or popup button wraps a lambda or an action object, and the tab
 * buttons act on the window's current tab. The Network items store a SOCKS proxy under the name
 * "socks", which port forwarding then looks up. preferences() makes the preferences dialog only on
 * first use, and the static apply reaches it through view.tools. The static apply, reset and
 * remove work on the registry and window they are passed, not on the fields.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * A main window's menu bar and the actions behind it: model is the window registry, view the
 * window.
 */
class WindowMenuBar extends JMenuBar {
  private static final long serialVersionUID = 1L;

  /**
   * The registry of open main windows; New window adds to it, and apply and remove work on all of
   * it.
   */
  final AirRegistry model;
  final MainWindow view;
  /**
   * The small window holding the Open dialog button and the tab buttons; each tab button hides it
   * before acting.
   */
  final PopupWindow popup;
  /**
   * Null until preferences() first runs, so read it through that method rather than directly.
   */
  PreferencesDialog preferences;
  /**
   * The tool dialogs are made with the bar, so each main window has its own pair.
   */
  final BuildDialog build = new BuildDialog();
  final ExecuteDialog execute = new ExecuteDialog();

  WindowMenuBar(AirRegistry model, MainWindow view) {
    this.model = model;
    this.view = view;
    popup = new PopupWindow(view);
    JButton open = new JButton("Open dialog");
    open.addActionListener(new CreateAction(this, popup));
    popup.add(open);
    // The copy goes right after the original: a tab at index 2 gets its copy at index 3.
    tabButton("Duplicate", tab -> view.tabList.duplicateTab(tab, tab.getIndex() + 1));
    tabButton("Close", tab -> view.tabList.closeTab(tab, false));
    tabButton("Close others", tab -> view.tabList.closeOthers(tab));
    tabButton("Close all", tab -> view.tabList.closeAllTabs());
    // A tab with no action is skipped, so Reload does nothing for it.
    tabButton("Reload", tab -> {
      if (tab.getAction() != null)
        tab.getAction().reload();
    });
    JMenu menu = add(new JMenu("Window"));
    // model.add(false) registers the new window and ShowFrameAction shows it; the tests expect it
    // at the last active window's location.
    item(menu, "New window", e -> new ShowFrameAction(this, model.add(false)).actionPerformed(e));
    // invokeLater shows the popup only after the current menu event has been handled, not from
    // inside it.
    item(menu, "Tab actions", e -> javax.swing.SwingUtilities.invokeLater(popup::showOver));
    item(menu, "Ping monitor", e -> view.showPingMonitor());
    item(menu, "Remote files", e -> view.showRemoteFiles());
    item(menu, "Welcome", e -> view.showWelcome());
    item(menu, "Reset size", new ResetAction(this));
    item(menu, "Output", e -> showOutput());
    item(menu, "Messages", e -> new PanelHost(view).open());
    item(menu, "Refresh", new RefreshAction(this));
    item(menu, "Reload skin", new AirReloadSkinListener(view));
    item(menu, "Close", new AirConfirmCloseListener(view));
    item(menu, "Close without asking", new RemoveAction(this));
    JMenu network = add(new JMenu("Network"));
    item(network, "SOCKS proxy...", e -> setUpProxy());
    item(network, "Forward a port...", e -> forwardPort());
    JMenu settings = add(new JMenu("Settings"));
    item(settings, "Preferences", e -> preferences().showDialog());
    item(settings, "Apply", new ApplyAction(this));
    // Asking for the output frame makes the preferences dialog if it does not exist yet.
    item(settings, "Output window",
        e -> new ShowFrameCheckAction(this, preferences().modePanel.frame).actionPerformed(e));
    JMenu tools = add(new JMenu("Tools"));
    item(tools, "Build", e -> build.showDialog());
    item(tools, "Execute", e -> execute.showDialog());
  }

  /** The window's preferences, made when first asked for. */
  PreferencesDialog preferences() {
    if (preferences == null)
      preferences = new PreferencesDialog(view);
    return preferences;
  }

  /** Adds a tab action that works on the window's selected tab, if it has one. */
  void tabButton(String text, Consumer<TabItem> action) {
    JButton button = new JButton(text);
    // The popup closes on every click, even when no tab is selected and nothing else happens.
    button.addActionListener(e -> {
      popup.setVisible(false);
      if (view.tabList.getCurrentTab() != null)
        action.accept(view.tabList.getCurrentTab());
    });
    popup.add(button);
  }

  /** Sets up the SOCKS proxy that forwarded ports may go through, as the proxy "socks". */
  void setUpProxy() {
    // A null result means the dialog gave no proxy, and the stored options stay as they were.
    SocksProxy c = new ConnectionDialog(view).showDialog();
    if (c == null)
      return;
    String user = null, password = null;
    // SOCKS4 carries only a user id, so the password stays null; any other proxy is read as SOCKS5
    // and gives a user and password only when option 2 is set.
    if (c instanceof Socks4Proxy)
      user = ((Socks4Proxy) c).userId;
    else if (((Socks5Proxy) c).getOption(2) != null) {
      user = ((Credentials2) ((Socks5Proxy) c).getOption(2)).getUser();
      password = ((Credentials2) ((Socks5Proxy) c).getOption(2)).getPassword();
    }
    // "socks" is the key forwardPort looks up to pre-tick its box and to set the target's proxyId.
    AppContext.getInstance().getConfig().setProxyOptions(
        new Options("socks", c.version, c.host.getHostAddress(), c.port, user, password));
  }

  /** Asks for a local port, a remote host and port and a speed limit, and forwards the port. */
  void forwardPort() {
    // The limit starts at 0, which the form label gives as no limit.
    JTextField local = new JTextField(6), host = new JTextField(15), remote = new JTextField(6),
        limit = new JTextField("0", 8);
    JCheckBox proxy = new JCheckBox("Through the SOCKS proxy",
        AppContext.getInstance().getConfig().getProxyOptions("socks") != null);
    Object[] form = {"Local port", local, "Remote host", host, "Remote port", remote,
        "Speed limit (bytes/s, 0: none)", limit, proxy};
    // Anything but OK, closing the dialog included, leaves without parsing or starting anything.
    if (JOptionPane.showConfirmDialog(view, form, "Forward a port", JOptionPane.OK_CANCEL_OPTION)
        != JOptionPane.OK_OPTION)
      return;
    ServerSettings settings = new ServerSettings();
    DocumentItem target = new DocumentItem();
    String result;
    // Local port, then remote port, then limit are parsed; the first bad one ends the try before
    // start runs, so a local port of "abc" shows Not a number: For input string: "abc".
    try {
      settings.setLocalPort(Integer.parseInt(local.getText().trim()));
      settings.setRemotePort(Integer.parseInt(remote.getText().trim()));
      settings.setHost(host.getText().trim());
      target.proxyId = proxy.isSelected() ? "socks" : null;
      settings.start(target, Integer.parseInt(limit.getText().trim()));
      // running, read after start, chooses between the forwarding message and the one naming the
      // local port that failed.
      result = settings.running ? "Forwarding localhost:" + settings.getLocalPort() + " to "
          + settings.getHost() + ":" + settings.getRemotePort() : "Port " + settings.getLocalPort() + " can't be opened";
    } catch (NumberFormatException ex) {
      result = "Not a number: " + ex.getMessage();
    }
    JOptionPane.showMessageDialog(view, result);
  }

  /** A window with what the program has printed, kept scrolled to the end. */
  void showOutput() {
    // Each call makes a new frame, and DISPOSE_ON_CLOSE frees it on close instead of only hiding
    // it.
    JFrame frame = new JFrame("Output");
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(new OutputPanel(AppContext.output));
    frame.pack();
    frame.setLocationRelativeTo(view);
    frame.setVisible(true);
  }

  static void item(JMenu menu, String text, ActionListener action) {
    // JMenu.add returns the item it added, so the listener goes onto the item that is in the menu.
    menu.add(new JMenuItem(text)).addActionListener(action);
  }

  /** Saves the settings, applies the display mode and relayouts every window. */
  static void apply(AirRegistry model, MainWindow view) {
    // Settings are saved first; then window mode takes the screens' default layout and any other
    // mode the panel's lastCount.
    AppContext.getInstance().saveSettings();
    ModePanel panel = view.tools.preferences().modePanel;
    panel.applyMode(panel.mode == ModePanel.MODE_WINDOW
        ? AppContext.getInstance().screens().defaultLayout() : panel.lastCount);
    // Every registered window lays itself out again, not only the one the action came from.
    model.forEach(MainWindow::refreshLayout);
  }

  /** Gives the window its first size again, centred on the screen. */
  static void reset(MainWindow view) {
    view.pack();
    // A null component centres the window on the screen.
    view.setLocationRelativeTo(null);
  }

  /** Closes the window; once no main window is left, every other window is disposed too. */
  static void remove(AirRegistry model, MainWindow view) {
    // The window leaves the registry before count is read, so closing the last one gives 0 and
    // disposes every remaining window, tool dialogs included.
    model.remove(view);
    view.dispose();
    if (model.count() == 0)
      for (java.awt.Window window : java.awt.Window.getWindows())
        window.dispose();
  }
}
