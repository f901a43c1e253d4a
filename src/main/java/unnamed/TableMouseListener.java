/*
 * Turns mouse input on a file browser's table and folder tree into calls on the owning
 * FileBrowserPanel. A fresh popup menu is built on each trigger: a tree node gets folder
 * operations, and the table gets entry operations plus folder-wide ones, each item running a
 * Runnable. Create and rename ask for a name on the calling thread, then post the remote work to
 * AppContext.taskQueue, which shows any exception's message in a dialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

/**
 * Mouse on a file browser's table or tree: a double click opens a folder or file, the popup
 * menu offers the operations on the entries under the mouse.
 */
class TableMouseListener extends MouseAdapter {
  final FileBrowserPanel owner;

  TableMouseListener(FileBrowserPanel owner) {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Acts only on a double click that comes from the table itself while a row is selected; double
    // clicks on the tree are ignored here.
    if (e.getClickCount() != 2 || e.getSource() != owner.table || owner.table.getSelectedRow() < 0)
      return;
    Object item = owner.table.getRowItem(owner.table.getSelectedRow());
    if (item instanceof TreeFolderEntry)
      owner.queueOpen(((TreeFolderEntry) item).getPath(), true, false);
    else
      owner.openFile(true);
  }

  @Override
  public void mousePressed(MouseEvent e) {
    // The popup trigger is checked on both press and release because platforms differ in which
    // event carries it.
    if (e.isPopupTrigger())
      showMenu(e);
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger())
      showMenu(e);
  }

  void showMenu(MouseEvent e) {
    JPopupMenu menu = new JPopupMenu();
    Component source = (Component) e.getSource();
    if (source == owner.treeView) {
      TreePath path = owner.treeView.getPathForLocation(e.getX(), e.getY());
      // A popup outside any tree node shows no menu at all.
      if (path == null)
        return;
      // Selecting the clicked path first makes selectedEntry return the node under the mouse
      // rather than an earlier selection.
      owner.treeView.setSelectionPath(path);
      TreeFolderEntry folder = owner.treeView.selectedEntry();
      // deleteItems takes a list, so the single folder is wrapped in one.
      ArrayList<Object> items = new ArrayList<Object>();
      items.add(folder);
      item(menu, "Download", () -> owner.downloadFolder(folder));
      item(menu, "Delete", () -> owner.deleteItems(items, source, false));
      item(menu, "Delete by command", () -> owner.deleteFolderByCommand(folder, source, true));
      item(menu, "Permissions", () -> owner.showDetails(folder));
    } else {
      if (source == owner.table) {
        // Right-clicking an unselected row replaces the selection with that row; on an already
        // selected row the selection is kept, so a multi-row selection survives into the menu.
        int row = owner.table.rowAtPoint(e.getPoint());
        if (row >= 0 && !owner.table.isRowSelected(row))
          owner.table.setRowSelectionInterval(row, row);
      } else {
        // A popup from any other component clears the selection, so the menu offers only the items
        // that need no selected entry.
        owner.table.clearSelection();
      }
      if (owner.table.getSelectedRowCount() > 0) {
        item(menu, "Open", () -> mouseOpen());
        item(menu, "Download", owner::downloadSelected);
        item(menu, "Rename", this::rename);
        item(menu, "Delete", () -> owner.deleteSelected(source));
        item(menu, "Delete by command", () -> owner.deleteSelectedByCommand(source, true));
        item(menu, "Permissions", owner::showSelectedDetails);
        menu.addSeparator();
      }
      item(menu, "Upload here", () -> owner.uploadChosen(source));
      item(menu, "New file", () -> create(false));
      item(menu, "New folder", () -> create(true));
      item(menu, "Refresh", owner::scheduleRefresh);
      item(menu, "Go to path", () -> new PathDialog(owner).setVisible(true));
    }
    menu.show(source, e.getX(), e.getY());
  }

  /**
   * The ActionEvent is dropped; the action runs on the event thread.
   */
  static void item(JPopupMenu menu, String text, Runnable action) {
    menu.add(new JMenuItem(text)).addActionListener(e -> action.run());
  }

  void mouseOpen() {
    Object item = owner.table.getRowItem(owner.table.getSelectedRow());
    if (item instanceof TreeFolderEntry)
      owner.queueOpen(((TreeFolderEntry) item).getPath(), true, false);
    else
      owner.openFile(true);
  }

  /** Asks for a name; null when the user gives none. */
  String askName(String question, String initial) {
    String name = JOptionPane.showInputDialog(owner, question, initial);
    // Cancel returns null silently; an empty, all-space or '/'-containing answer shows a message
    // and returns null; otherwise the trimmed name is returned, e.g. "  a.txt " gives "a.txt".
    if (name == null || name.trim().isEmpty() || name.contains("/")) {
      if (name != null)
        JOptionPane.showMessageDialog(owner, "Give a name without '/'.");
      return null;
    }
    return name.trim();
  }

  void create(boolean folder) {
    TreeFolderEntry current = owner.selection.getCurrentFolder();
    String name = askName(folder ? "New folder name" : "New file name", "");
    // The name is asked before the folder check, so with no current folder the answer is simply
    // dropped.
    if (current == null || name == null)
      return;
    // The target path is fixed before posting, so the task uses the folder that was current when
    // the user asked.
    String path = PathNavigator.folder(current.getPath());
    AppContext.taskQueue.post(() -> {
      try {
        if (folder)
          owner.createRemoteFolder(owner, path, name, true, true);
        else
          owner.createFile(path, name);
      } catch (Exception ex) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(owner, ex.getMessage());
      }
    });
  }

  void rename() {
    Object item = owner.table.getRowItem(owner.table.getSelectedRow());
    // The selected row must be a folder or file entry; any other type fails the cast.
    String from = item instanceof TreeFolderEntry ? ((TreeFolderEntry) item).getPath() : ((TreeFileEntry) item).getPath();
    String name = askName("Rename to", Utils.fileName(from));
    if (name == null)
      return;
    // Only the last name changes: the entry stays in its parent folder.
    String to = PathNavigator.folder(Utils.parentPath(from)) + name;
    AppContext.taskQueue.post(() -> {
      try {
        owner.getMainSession().rename(PathNavigator.key(from), to);
        // The refresh is scheduled only when the rename returns without an exception.
        owner.scheduleRefresh();
      } catch (Exception ex) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(owner, ex.getMessage());
      }
    });
  }
}
