package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The recently used project files (the store's recent projects at first): the current one, the
 * list, and a menu of them (latest at the bottom). Clicking a file in the menu opens it, its
 * "..." chooses another file near it; either moves the file to the front.
 */
public class RecentFilesPanel extends FileChooserPanel {
  private static final long serialVersionUID = 1L;

  final RecentFileList recentList;
  final JLabel pathLabel = new JLabel("No file open");
  final ArrayList<String> history = new ArrayList<String>();
  /** The menu's rows, latest first. */
  final ArrayList<RecentFileMenuItem> items = new ArrayList<RecentFileMenuItem>();
  final JPopupMenu popup = new JPopupMenu();
  final JButton recent = new JButton("Recent files");

  public RecentFilesPanel(RecentFileList recentList) {
    this.recentList = recentList;
    for (String path : recentList.paths) {
      RecentFileMenuItem item = createItem(recentList, popup, recent, path);
      popup.insert(item, 0);
      items.add(item);
    }
    recent.addActionListener(e -> popup.show(recent, 0, recent.getHeight()));
    list.addMouseListener(new RecentListMouseListener(this));
    JPanel top = new JPanel(new BorderLayout());
    top.add(pathLabel);
    top.add(recent, BorderLayout.EAST);
    add(top, BorderLayout.NORTH);
    refresh();
  }

  /** Null: no names are kept beside the list. */
  static String[] getNames() {
    return null;
  }

  /** Null, so that a mode choice ends at the first selected button. */
  static String[] tokens() {
    return null;
  }

  RecentFileMenuItem createItem(RecentFileList recentList, JPopupMenu menu, Component component, String path) {
    RecentFileMenuItem item = new RecentFileMenuItem(path);
    Color color = item.label.getBackground();
    item.label.addMouseListener(new RecentFileClickListener(this, path, recentList, item.label, color, item, menu));
    item.choose.addActionListener(
        new RecentFileActionListener(this, path, recentList, menu, component, item.label, color, item));
    return item;
  }

  RecentFileMenuItem findItem(String path) {
    for (RecentFileMenuItem item : items)
      if (item.path.equals(path))
        return item;
    return null;
  }

  ChooserDialog openChooser(String path, MainWindow window) {
    ChooserDialog chooser = new ChooserDialog(window, "Choose a file", path);
    chooser.setVisible(true);
    return chooser;
  }

  /**
   * Lists the files again; the file opened last, where it is a project of the store, is marked
   * as opened now and changed, for the auto-save.
   */
  void refresh() {
    ArrayList<File> files = new ArrayList<File>();
    for (String path : recentList.paths)
      files.add(new File(path));
    showFiles(files);
    if (history.isEmpty())
      return;
    DocumentItem project = AppContext.getInstance().getFolderManager()
        .getProjectByPath(history.get(history.size() - 1));
    if (project != null) {
      project.setLastOpened(System.currentTimeMillis());
      project.setChanged(true);
    }
  }

  void clear() {
    recentList.paths.clear();
    items.clear();
    popup.removeAll();
    refresh();
  }
}
