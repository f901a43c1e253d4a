package unnamed;

import javax.swing.JPanel;

/** The content of a tab: a panel that knows its tab and the tab panel showing it. */
public class TabContent extends JPanel {
  private static final long serialVersionUID = 1L;

  TabItem tab;
  TabPanel panel;
  /** The object behind the tab, with the item it shows. */
  TabObject button;
  /** Told of the events of the SSH sessions this content opens; none unless set. */
  SessionListener handler;

  /** Non-null, so that a tab hotkey ends the key's handling once it has acted. */
  public static String getMode() {
    return "";
  }

  /** The tab showing this content. */
  public TabItem getTabItem() {
    return tab;
  }

  public void setTab(TabItem tab) {
    this.tab = tab;
  }

  public void setPanel(TabPanel panel) {
    this.panel = panel;
  }

  public TabObject getToolButton() {
    return button;
  }

  public void setToolButton(TabObject button) {
    this.button = button;
  }

  public SessionListener getHandler() {
    return handler;
  }

  /** Frees what the content holds when its tab closes. */
  public void dispose() {
  }
}
