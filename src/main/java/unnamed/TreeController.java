package unnamed;

import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.io.FileUtils;

/**
 * The side panel's controller: its folder tree's busy and editing state, and cut, copy and
 * paste of the selected entries.
 */
public class TreeController {
  final SearchPanel panel;
  final List<File> clipboard = new ArrayList<File>();
  boolean cutting;
  boolean editing;
  boolean popupOpen;

  public TreeController(SearchPanel panel) {
    this.panel = panel;
  }

  public MainWindow getMainWindow() {
    return (MainWindow) SwingUtilities.getWindowAncestor(panel);
  }

  /** Shows the wait cursor while a window opens from the tree. */
  public void setBusy(boolean busy) {
    AppContext.getInstance().getStatus().active = busy;
    panel.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
  }

  /** Marks the selected node as just created and open for its name. */
  public void setEditing(boolean editing) {
    this.editing = editing;
  }

  public void stopEditing() {
    editing = false;
    panel.folderView.tree.stopEditing();
  }

  public void setPopupOpen(boolean popupOpen) {
    this.popupOpen = popupOpen;
  }

  public TreeController getEditActions() {
    return this;
  }

  public void cut() {
    copy();
    cutting = true;
  }

  public void copy() {
    clipboard.clear();
    cutting = false;
    for (DefaultMutableTreeNode node : panel.folderView.tree.getSelectedNodes())
      clipboard.add(((FileNode) node).getFile());
  }

  /** Copies or moves the entries of the last cut or copy into the selected folder. */
  public void paste() {
    SearchTree tree = panel.folderView.tree;
    List<DefaultMutableTreeNode> selected = tree.getSelectedNodes();
    DefaultMutableTreeNode target = selected.isEmpty() ? tree.root : selected.get(0);
    if (!(target.getUserObject() instanceof TreeFolderEntry))
      target = (DefaultMutableTreeNode) target.getParent();
    File folder = ((FileNode) target).getFile();
    try {
      for (File file : clipboard) {
        if (cutting)
          FileUtils.moveToDirectory(file, folder, false);
        else if (file.isDirectory())
          FileUtils.copyDirectoryToDirectory(file, folder);
        else
          FileUtils.copyFileToDirectory(file, folder);
      }
    } catch (Exception e) {
      JOptionPane.showMessageDialog(panel, e.getMessage(), "Paste", JOptionPane.ERROR_MESSAGE);
    }
    if (cutting) {
      clipboard.clear();
      tree.refresh();
    } else {
      SwingUtilities.invokeLater(new ReloadNodeTask(tree, target));
    }
  }
}
