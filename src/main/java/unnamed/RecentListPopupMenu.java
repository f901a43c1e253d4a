package unnamed;

import javax.swing.JList;
import javax.swing.JPopupMenu;

/** The recent files list's context menu: clear the list. */
public class RecentListPopupMenu extends JPopupMenu {
  private static final long serialVersionUID = 1L;

  public RecentListPopupMenu(RecentFilesPanel owner, JList<?> list, RecentFileList recentList) {
    add("Clear the list").addActionListener(e -> owner.clear());
  }
}
