package unnamed;

import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The folder tree of the side panel: the folders (TreeFolderEntry) and files (TreeFileEntry) under
 * the projects folder; a search tree shows only the entries whose name holds the filter text.
 */
public class SearchTree extends JTree {
  private static final long serialVersionUID = 1L;

  final SearchTree view = this;
  final TreeView hoverSupport;
  DefaultMutableTreeNode root;
  final Map<String, DefaultMutableTreeNode> nodesByPath = new HashMap<String, DefaultMutableTreeNode>();
  String currentDirectory;
  String filterText = "";
  TreePath pressedPath;
  long lastSelectionTime;
  boolean editPending;
  TreePopupMenu popupMenu;

  public SearchTree(SearchPanel panel, TreeView hoverSupport, boolean search) {
    this.hoverSupport = hoverSupport;
    refresh();
    setCellRenderer(new FileTreeCellRenderer());
    getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    addTreeSelectionListener(new TreeSelectionTracker(this));
    addMouseListener(new TreeMouseHandler(this, panel, search));
    addMouseMotionListener(new TreeHoverListener(this));
    addTreeWillExpandListener(new NoOpExpandListener(this));
  }

  /** Reads the folder again from disk, keeping the expanded folders and the selection. */
  public void refresh() {
    List<String> expanded = new ArrayList<String>();
    if (root != null) {
      Enumeration<TreePath> paths = getExpandedDescendants(new TreePath(root));
      while (paths != null && paths.hasMoreElements())
        expanded.add(pathOf((DefaultMutableTreeNode) paths.nextElement().getLastPathComponent()));
    }
    TreePath[] selected = getSelectionPaths();
    nodesByPath.clear();
    File folder = new File(RenderConfig.defaultPath);
    folder.mkdirs();
    root = createNode(folder, true);
    setModel(new DefaultTreeModel(root));
    for (String path : expanded)
      if (nodesByPath.containsKey(path))
        expandPath(getPathForNode(nodesByPath.get(path)));
    if (selected != null)
      for (TreePath path : selected)
        select(pathOf((DefaultMutableTreeNode) path.getLastPathComponent()));
    if (filterText.length() > 0)
      expandAll();
  }

  /** Reads the node's folder again from disk; the whole tree for a file or an unknown node. */
  public void reloadNode(DefaultMutableTreeNode node) {
    if (node == null || !(node.getUserObject() instanceof TreeFolderEntry)) {
      refresh();
      return;
    }
    File folder = ((TreeFolderEntry) node.getUserObject()).getFile();
    node.removeAllChildren();
    addChildren(node, folder);
    ((DefaultTreeModel) getModel()).nodeStructureChanged(node);
    expandPath(getPathForNode(node));
  }

  DefaultMutableTreeNode createNode(File file, boolean isRoot) {
    DefaultMutableTreeNode node;
    if (file.isDirectory()) {
      TreeFolderEntry folder = new TreeFolderEntry();
      folder.setName(file.getName());
      folder.setPath(file.getAbsolutePath());
      node = new FileNode(folder, file, isRoot ? file.getAbsolutePath() : null);
      addChildren(node, file);
    } else {
      TreeFileEntry entry = new TreeFileEntry();
      entry.setName(file.getName());
      entry.setPath(file.getAbsolutePath());
      node = new FileNode(entry, file, null);
    }
    nodesByPath.put(file.getAbsolutePath(), node);
    return node;
  }

  void addChildren(DefaultMutableTreeNode node, File folder) {
    File[] files = folder.listFiles();
    if (files == null)
      return;
    Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
        : a.getName().compareToIgnoreCase(b.getName()));
    for (File file : files) {
      if (file.isHidden() && AppContext.getInstance().getOptions().isCoveringFolder())
        continue;
      DefaultMutableTreeNode child = createNode(file, false);
      if (filterText.length() == 0 || child.getChildCount() > 0
          || file.getName().toLowerCase().contains(filterText.toLowerCase()))
        node.add(child);
    }
  }

  /** Shows only the entries whose name holds the text, with the folders above them. */
  public void filter(String text) {
    filterText = text;
    refresh();
  }

  public void expandAll() {
    for (int row = 0; row < getRowCount(); row++)
      expandRow(row);
  }

  public void setShowHidden(boolean show) {
    AppContext.getInstance().getOptions().coveringFolder = !show;
    refresh();
  }

  /** The panel's option checkboxes: with true the hidden entries are shown. */
  public void setOption(boolean value) {
    setShowHidden(value);
  }

  /** Opens the tree options dialog for the selected entries. */
  public void showOptions() {
    new ProjectSession(this, getSelectedNodes()).setVisible(true);
  }

  /** Selects the node of the file or folder at this path, if the tree shows it. */
  public void select(String path) {
    DefaultMutableTreeNode node = nodesByPath.get(path);
    if (node != null) {
      TreePath treePath = getPathForNode(node);
      addSelectionPath(treePath);
      scrollPathToVisible(treePath);
    }
  }

  /** Scrolls the tree to the selected entry, opening the folders above it. */
  public void showSelected() {
    if (getSelectionPath() != null)
      scrollPathToVisible(getSelectionPath());
  }

  public void selectFirstRow() {
    setSelectionRow(0);
  }

  /**
   * Shows a new folder under the selected folder, or beside the selected file, and selects it; a
   * folder the tree shows already is only selected.
   */
  public void addFolderNode(String path, int position) {
    if (nodesByPath.containsKey(new File(path).getAbsolutePath())) {
      select(new File(path).getAbsolutePath());
      return;
    }
    DefaultMutableTreeNode selected = (DefaultMutableTreeNode) getSelectionPath().getLastPathComponent();
    DefaultMutableTreeNode parent = selected.getUserObject() instanceof TreeFolderEntry ? selected
        : (DefaultMutableTreeNode) selected.getParent();
    File folder = new File(path);
    folder.mkdirs();
    DefaultMutableTreeNode node = createNode(folder, false);
    ((DefaultTreeModel) getModel()).insertNodeInto(node, parent, position);
    TreePath treePath = getPathForNode(node);
    setSelectionPath(treePath);
    scrollPathToVisible(treePath);
  }

  public List<DefaultMutableTreeNode> getSelectedNodes() {
    List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
    TreePath[] paths = getSelectionPaths();
    if (paths != null)
      for (TreePath path : paths)
        nodes.add((DefaultMutableTreeNode) path.getLastPathComponent());
    return nodes;
  }

  public int getRowAt(Point point) {
    return getRowForLocation(point.x, point.y);
  }

  public DefaultMutableTreeNode getNodeForRow(int row) {
    TreePath path = getPathForRow(row);
    return path == null ? null : (DefaultMutableTreeNode) path.getLastPathComponent();
  }

  public TreePath getPathForNode(DefaultMutableTreeNode node) {
    return new TreePath(node.getPath());
  }

  public TreeView getHoverSupport() {
    return hoverSupport;
  }

  public SearchTree getView() {
    return view;
  }

  /** A node's sort order: the row it shows on, or -1 while it is hidden. */
  public int getSortOrder(Object node) {
    return getRowForPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
  }

  static String pathOf(DefaultMutableTreeNode node) {
    return ((FileNode) node).getFile().getAbsolutePath();
  }
}
