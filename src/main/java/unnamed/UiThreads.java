package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * A main window's menu bar and the actions behind it: model is the window registry, view the
 * window.
 */
class UiThreads extends JMenuBar {
  private static final long serialVersionUID = 1L;

  final AirRegistry model;
  final MainWindow view;
  final PopupWindow popup;

  UiThreads(AirRegistry model, MainWindow view) {
    this.model = model;
    this.view = view;
    popup = new PopupWindow(view);
    JButton open = new JButton("Open dialog");
    open.addActionListener(new CreateAction(this, popup));
    popup.add(open);
    JMenu menu = add(new JMenu("Window"));
    item(menu, "New window", e -> new ShowFrameAction(this, model.add(false)).actionPerformed(e));
    item(menu, "Tab actions", e -> popup.showOver());
    item(menu, "Ping monitor", e -> view.showPingMonitor());
    item(menu, "Refresh", new RefreshAction(this));
    item(menu, "Reload skin", new AirDisposeListener(view));
    item(menu, "Close", new AirMinimizeListener(view));
    item(menu, "Close without asking", new RemoveAction(this));
  }

  static void item(JMenu menu, String text, ActionListener action) {
    menu.add(new JMenuItem(text)).addActionListener(action);
  }

  static void remove(AirRegistry model, MainWindow view) {
    model.remove(view);
    view.dispose();
  }
}
