package unnamed;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

/** A window on one folder of the tree, the node's if it is a folder, else the path's: lists what it holds. */
public class FolderSession extends JFrame {
  private static final long serialVersionUID = 1L;

  final File folder;
  final DefaultMutableTreeNode node;

  public FolderSession(String path, TreeController controller, MainWindow owner, DocumentItem item,
      DefaultMutableTreeNode node) {
    this.folder = node != null && node.getUserObject() instanceof TreeFolderEntry
        ? ((TreeFolderEntry) node.getUserObject()).getFile() : new File(path);
    this.node = node;
    setTitle(folder.getAbsolutePath());
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    String[] names = folder.list();
    add(new JScrollPane(new JList<String>(names != null ? names : new String[0])));
    setSize(400, 300);
    setLocationRelativeTo(owner);
    if (item != null)
      AppContext.getInstance().getWindows().frames.put(item.getId(), this);
    setVisible(true);
    if (controller != null)
      controller.setBusy(false);
  }
}
