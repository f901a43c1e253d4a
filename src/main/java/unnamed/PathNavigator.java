package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of the remote folders a file browser has listed; it lists a folder through the
 * browser's SessionManager, or the local folder where the browser has none (the chooser), and
 * hands it to the table.
 */
public class PathNavigator extends JTree {
  private static final long serialVersionUID = 1L;

  final SelectionModel selection;
  final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  final HashMap<String, DefaultMutableTreeNode> nodes = new HashMap<String, DefaultMutableTreeNode>();
  final HashMap<String, Object> entryMap = new HashMap<String, Object>();
  final ArrayList<ViewListener> viewListeners = new ArrayList<ViewListener>();
  FileBrowserPanel owner;
  FileTable table;
  boolean compact;
  boolean showing;

  public PathNavigator(boolean compact, SelectionModel selection) {
    this.compact = compact;
    this.selection = selection;
    setModel(new DefaultTreeModel(root, true));
    addTreeSelectionListener(e -> {
      if (!showing && e.isAddedPath() && getLastSelectedPathComponent() != null)
        owner.queueOpen(selectedEntry().getPath(), false, false);
    });
  }

  /** A path without its trailing separator, the key of its node. */
  static String key(String path) {
    String key = Utils.cleanPath(path);
    return key.length() > 1 && key.endsWith("/") ? key.substring(0, key.length() - 1) : key;
  }

  /** A folder's path with a trailing separator, so that names can be appended to it. */
  static String folder(String path) {
    return path.isEmpty() || path.endsWith("/") ? path : path + "/";
  }

  /** Shows a folder's node and, when it is the folder shown, its entries again. */
  public void reloadNode(DefaultMutableTreeNode node) {
    ((DefaultTreeModel) getModel()).reload(node);
    if (table != null)
      table.refresh();
  }

  public SessionManager getSession() {
    return owner.getMainSession();
  }

  public void setOwner(FileBrowserPanel owner) {
    this.owner = owner;
    addMouseListener(new TableMouseListener(owner));
  }

  public void setTable(FileTable table) {
    this.table = table;
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public void addViewListener(ViewListener listener) {
    viewListeners.add(listener);
  }

  public HashMap<String, Object> getEntryMap() {
    return entryMap;
  }

  /** Lists a folder on the calling thread and shows it; a failure is shown to the user. */
  public void reload(String path, boolean select, boolean deleted) {
    TreeFolderEntry listed;
    try {
      listed = getSession() == null ? listLocal(path) : getSession().listFolder(folder(path));
    } catch (Exception e) {
      e.printStackTrace();
      SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(owner, path + ": " + e.getMessage()));
      return;
    }
    SwingUtilities.invokeLater(() -> show(listed, select));
  }

  /** A local folder with its folders and files, sorted by name. */
  static TreeFolderEntry listLocal(String path) throws IOException {
    File[] children = new File(path).listFiles();
    if (children == null)
      throw new FileNotFoundException("no such folder");
    Arrays.sort(children);
    TreeFolderEntry listed = local(new TreeFolderEntry(), new File(path));
    for (File child : children) {
      if (child.isDirectory()) {
        listed.getFolders().add(local(new TreeFolderEntry(), child));
      } else {
        TreeFileEntry file = local(new TreeFileEntry(), child);
        file.setSize(child.length());
        listed.getFiles().add(file);
      }
    }
    return listed;
  }

  static <T extends TreeEntry> T local(T entry, File file) {
    entry.setName(file.getName());
    entry.setPath(file.getPath());
    entry.setModified(file.lastModified());
    return entry;
  }

  public void navigate(String path, boolean select, boolean deleted) {
    reload(path, select, deleted);
  }

  /** Lists the shown folder again, on the calling thread. */
  public void refresh() {
    TreeFolderEntry shown = selection.getCurrentFolder();
    if (shown != null)
      reload(shown.getPath(), false, false);
  }

  void show(TreeFolderEntry listed, boolean select) {
    showing = true;
    if (listed.getName().isEmpty())
      listed.setName(Utils.fileName(key(listed.getPath())));
    entryMap.put(listed.getPath(), listed);
    DefaultMutableTreeNode node = nodeFor(listed.getPath());
    node.setUserObject(listed);
    node.removeAllChildren();
    for (TreeFolderEntry child : listed.getFolders()) {
      entryMap.put(child.getPath(), child);
      DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
      nodes.put(key(child.getPath()), childNode);
      node.add(childNode);
    }
    for (TreeFileEntry file : listed.getFiles())
      entryMap.put(file.getPath(), file);
    reloadNode(node);
    TreePath treePath = new TreePath(node.getPath());
    expandPath(treePath);
    if (select)
      setSelectionPath(treePath);
    showing = false;
    selection.setCurrentFolder(listed);
    owner.setCurrentPath(key(listed.getPath()));
    for (ViewListener listener : viewListeners)
      listener.onTreeEvent(new TreeEvent(TreeEvent.TYPE_REFRESH, listed));
  }

  /** The node of a folder, made with its parents where the tree lacks it. */
  DefaultMutableTreeNode nodeFor(String path) {
    String key = key(path);
    DefaultMutableTreeNode node = nodes.get(key);
    if (node != null)
      return node;
    TreeFolderEntry placeholder = new TreeFolderEntry();
    placeholder.setName(key.equals("/") ? "/" : Utils.fileName(key));
    placeholder.setPath(folder(key));
    node = new DefaultMutableTreeNode(placeholder);
    String parent = Utils.parentPath(key);
    if (key.equals("/") || !key.startsWith("/") && !key.contains("/"))
      root.add(node);
    else
      nodeFor(parent).add(node);
    nodes.put(key, node);
    reloadNode((DefaultMutableTreeNode) node.getParent());
    return node;
  }

  public DefaultMutableTreeNode findNode(String path) {
    return nodes.get(key(path));
  }

  public TreeFileEntry findFile(String path) {
    Object entry = entryMap.get(path);
    return entry instanceof TreeFileEntry ? (TreeFileEntry) entry : null;
  }

  public TreeFolderEntry findFolder(String path) {
    DefaultMutableTreeNode node = findNode(path);
    return node == null ? null : (TreeFolderEntry) node.getUserObject();
  }

  /** The folder selected in the tree, else the one shown. */
  public TreeFolderEntry selectedEntry() {
    Object node = getLastSelectedPathComponent();
    if (node instanceof DefaultMutableTreeNode)
      return (TreeFolderEntry) ((DefaultMutableTreeNode) node).getUserObject();
    return selection.getCurrentFolder();
  }

  /** Adds a folder just made in parentPath. */
  public void updateNode(TreeFolderEntry entry, String parentPath, String name, boolean select) {
    SwingUtilities.invokeLater(() -> {
      TreeFolderEntry parent = findFolder(parentPath);
      if (parent == null)
        return;
      parent.getFolders().add(entry);
      entryMap.put(entry.getPath(), entry);
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(entry);
      nodes.put(key(entry.getPath()), node);
      findNode(parentPath).add(node);
      reloadNode(findNode(parentPath));
      table.refresh();
      if (select)
        table.selectPath(entry.getPath());
    });
  }

  /** Drops a removed file or folder from the tree and the table. */
  public void removeNode(String path) {
    SwingUtilities.invokeLater(() -> {
      Object entry = entryMap.remove(path);
      TreeFolderEntry parent = findFolder(Utils.parentPath(path));
      if (parent != null) {
        parent.getFolders().remove(entry);
        parent.getFiles().remove(entry);
      }
      DefaultMutableTreeNode node = nodes.remove(key(path));
      if (node != null && node.getParent() != null) {
        DefaultMutableTreeNode above = (DefaultMutableTreeNode) node.getParent();
        above.remove(node);
        reloadNode(above);
      }
      table.refresh();
      TreeFolderEntry shown = selection.getCurrentFolder();
      if (shown != null && key(shown.getPath()).equals(key(path)))
        owner.queueOpen(Utils.parentPath(path), true, false);
    });
  }

  public void removeLeaf(String path) {
    removeNode(path);
  }

  public void removePath(String path) {
    removeNode(path);
  }

  public void remove(String path) {
    removeNode(path);
  }

  /** Lists again the folder of a changed path when it is the one shown. */
  public void addNode(String path) {
    TreeFolderEntry shown = selection.getCurrentFolder();
    if (shown != null && key(shown.getPath()).equals(key(Utils.parentPath(path))))
      reload(shown.getPath(), false, false);
  }

  /** Shows a file that a finished transfer put in a folder. */
  public void attach(Document document, String path) {
    addNode(path);
  }

  public void clear() {
    root.removeAllChildren();
    nodes.clear();
    entryMap.clear();
    reloadNode(root);
  }
}
