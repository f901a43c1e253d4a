package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.RenderingHints;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import net.miginfocom.swing.MigLayout;
import org.integrity.ChainedCheckedException;

public class FileBrowserPanel extends TabContent implements ViewListener {

  private static final long serialVersionUID = 4296488730391443682L;

  SessionManager mainSession;

  SessionManager transferSession;

  JPanel contentPanel;

  ToolbarPanel toolbar;

  PathNavigator treeView;

  FileTable table;

  SelectionModel selection;

  ArrayList<String> history = new ArrayList<String>();

  String currentPath;

  DocumentItem location;

  Overlay overlay;

  String pendingPath = null;

  TabObject activeButton;

  boolean expanded = true;

  boolean disposed = false;

  FilterHandler filterHandler;

  Sequencer statusBar;

  PathField pathField;

  AntialiasedLabel hintLabel;

  static SimpleDateFormat dateFormat;

  ActionLink previousFolderButton;

  ActionLink refreshFolderButton;

  ActionLink upButton;

  ActionLink downloadButton;

  ActionLink uploadButton;

  ActionLink idleButton;

  ScrollPane scrollPane;

  public boolean busy = false;

  public FileBrowserPanel() {
    buildUi();
  }

  void buildUi() {
    setLayout(new MigLayout(decode(14361, 16939), decode(14369, 10488), decode(14366, 206)));
    setOpaque(false);
    setBackground(Color.yellow);
    buildContent();
  }

  public void closeSessions() {
    if (mainSession != null) {
      mainSession.close();
    }
    if (transferSession != null) {
      transferSession.close();
    }
  }

  @Override
  public void dispose() {
    disposed = true;
    filterHandler.reset();
    treeView.clear();
    table.clear();
    scrollPane.setViewportView(null);
    removeAll();
    Utils.release(pathField);
    Utils.release(previousFolderButton);
    Utils.release(idleButton);
    Utils.release(refreshFolderButton);
    Utils.release(upButton);
    Utils.release(downloadButton);
    Utils.release(uploadButton);
    Utils.release(scrollPane);
    Utils.release(table);
    if (mainSession != null) {
      mainSession.dispose();
    }
    if (transferSession != null) {
      transferSession.dispose();
    }
    Utils.release(this);
    Utils.release(this);
  }

  public void init(Session2 dataSource, DocumentItem item) {
    if (disposed) {
      return;
    }
    location = item;
    mainSession = new SessionManager(item, dataSource, SessionManager.MODE_SINGLE);
    mainSession.setListener(this);
    AppContext.taskQueue.post(new InitTask(this));
    AppContext.taskQueue.post(new TransferSessionTask(this, dataSource));
  }

  private void initTransferSession(Session2 dataSource) throws Exception {
    transferSession = new SessionManager(location, dataSource, SessionManager.MODE_POOL);
    transferSession.setListener(this);
  }

  /** Connects the session and opens its home folder; on a background thread. */
  public void initialize() {
    try {
      queueOpen(mainSession.getRootPath(), true, false);
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, getMainSession().getName() + ": " + e.getMessage());
    }
  }

  /** Brings the browser's tab forward and lists the folder of the file at path, its entry selected. */
  public void showFile(String path, String name) {
    panel.selectTab(tab);
    queueOpen(Utils.parentPath(path), true, false);
    AppContext.taskQueue.post(() -> SwingUtilities.invokeLater(() -> table.selectPath(path)));
  }

  public void setCurrentPath(String path) {
    this.currentPath = path;
    pathField.setText(path);
    pathField.setCaretPosition(pathField.getDocument().getLength());
    String last = null;
    if (history.size() > 0) {
      last = history.get(history.size() - 1);
    }
    if (!path.equals(last)) {
      history.add(path);
    }
  }

  public void applyBorder() {
    GradientStyle style = AppContext.current().theme().gradient();
    Color color = style.getColor();
    style.apply();
    Utils.release(color);
    setBorder(BorderFactory.createMatteBorder(2, 0, 0, 0, style.getColor()));
  }

  void buildContent() {
    boolean wasReady = isReady();
    contentPanel = new JPanel();
    add(contentPanel, decode(14380, -12282));
    contentPanel.setOpaque(false);
    contentPanel.setLayout(new MigLayout(decode(14386, 18993), decode(14367, 7003), decode(14367, 7003)));
    toolbar = new ToolbarPanel();
    toolbar.setLayout(new MigLayout(decode(14394, 4129), decode(14399, 11292), ""));
    toolbar.setOpaque(false);
    contentPanel.add(toolbar, decode(14373, 2539));
    JPanel pathPanel = new JPanel();
    pathPanel.setOpaque(false);
    pathPanel.setLayout(new MigLayout(decode(14362, 8860), "", decode(14379, -20087)));
    pathField = Utils.createPathField(decode(14352, -23466));
    hintLabel = Utils.createLabel("");
    hintLabel.setOpaque(false);
    hintLabel.setForeground(ChartColors.FOREGROUND);
    hintLabel.setFont(FontSet.FONT_LABEL);
    hintLabel.setMargin(0, 0, 0, 3);
    pathPanel.add(pathField, decode(14354, 17129));
    SearchUtils.install(pathField);
    filterHandler = new FilterHandler(this, pathField);
    toolbar.add(pathPanel, "");
    pathField.addKeyListener(new PathFieldKeyListener(this));
    previousFolderButton = TabObject.create("");
    previousFolderButton.addActionListener(new BackAction(this));
    toolbar.add(previousFolderButton);
    idleButton = TabObject.create("");
    idleButton.addActionListener(new DeferredAction(toolbar));
    toolbar.add(idleButton);
    RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    refreshFolderButton = TabObject.create("");
    refreshFolderButton.setRenderingHints(hints);
    refreshFolderButton.setToolTip(Utils.localize(decode(14364, 5173)));
    toolbar.add(refreshFolderButton);
    refreshFolderButton.addActionListener(new RefreshAction3(this));
    upButton = TabObject.create("");
    upButton.setToolTip(Utils.localize(decode(14389, -32190)));
    toolbar.add(upButton);
    upButton.addActionListener(new OpenPendingAction(this));
    JPanel togglePanel = new JPanel();
    togglePanel.setLayout(new MigLayout(decode(14386, 18993), decode(14387, -30114), decode(14370, 18722)));
    ToggleButton toggle = new ToggleButton("");
    toggle.setSelected(expanded);
    toggle.setFont(FontSet.FONT_TOGGLE);
    toggle.setForeground(new Color(120, 120, 120));
    toggle.setSelectedForeground(new Color(90, 90, 90));
    togglePanel.add(toggle);
    ActionButton undecoratedButton = new ActionButton(decode(14392, 29962));
    undecoratedButton.setUndecorated(true);
    downloadButton = TabObject.create("");
    downloadButton.setToolTip(Utils.localize(decode(14359, 26368)));
    downloadButton.setFocusable(false);
    downloadButton.addActionListener(new ReloadAction2(this));
    toolbar.add(downloadButton);
    uploadButton = TabObject.create("");
    uploadButton.setToolTip(Utils.localize(decode(14376, 9205)));
    uploadButton.setFocusable(false);
    uploadButton.addActionListener(new UploadAction(this));
    toolbar.add(uploadButton);
    JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    splitPane.setOpaque(false);
    contentPanel.add(splitPane, decode(14377, 20732));
    selection = new SelectionModel(false);
    treeView = new PathNavigator(false, selection);
    treeView.setOpaque(false);
    treeView.setCompact(false);
    table = new FileTable(this, treeView, false);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setSelection(selection);
    table.setOpaque(false);
    treeView.setOwner(this);
    treeView.addViewListener(this);
    ScrollPane treeScroll = new ScrollPane(treeView);
    treeScroll.setOpaque(false);
    treeScroll.getViewport().setOpaque(false);
    treeScroll.getVerticalScrollBar().setOpaque(false);
    treeScroll.getHorizontalScrollBar().setOpaque(false);
    treeScroll.setShadeWidth(0);
    treeScroll.setBorder(null);
    splitPane.setLeftComponent(treeScroll);
    treeView.setTable(table);
    scrollPane = new FileScrollPane(this, table);
    scrollPane.setOpaque(false);
    scrollPane.setShadeWidth(0);
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setViewportView(table);
    scrollPane.setTransferHandler(table.transferHandler());
    scrollPane.addMouseListener(new ScrollMouseListener(this));
    table.addMouseListener(new TableMouseListener(this));
    JPanel tablePanel = new JPanel();
    tablePanel.setOpaque(false);
    tablePanel.setLayout(new StackLayout());
    overlay = new Overlay();
    tablePanel.add(overlay);
    tablePanel.add(scrollPane);
    splitPane.setRightComponent(tablePanel);
    splitPane.setDividerLocation(180);
    splitPane.setResizeWeight(0.1f);
    setOverlayVisible(false);
    applyBorder();
    treeView.setRootVisible(false);
    // the ready flag only changes when a current value is present
    if (ChainedCheckedException.current() == null) {
      return;
    }
    setReady(!wasReady);
  }

  public void scheduleRefresh() {
    AppContext.taskQueue.post(new RefreshTask(this));
  }

  public void downloadFolder(TreeFolderEntry entry) {
    ArrayList<Object> items = new ArrayList<Object>();
    items.add(entry);
    downloadEntries(items);
  }

  public void downloadEntries(ArrayList<Object> items) {
    boolean notReady = isNotReady();
    if (AppContext.current().modes().isSet() && AppContext.current().network().isOnline()) {
      String parentPath = null;
      String names = "";
      for (Object item : items) {
        if (item.getClass().equals(TreeFolderEntry.class)) {
          TreeFolderEntry folderItem = (TreeFolderEntry) item;
          treeView.getSession();
          String name = folderItem.getName();
          if (parentPath == null) {
            parentPath = Utils.parentPath(folderItem.getPath());
          }
          names = names + decode(14374, 19941) + name + "";
        } else if (item.getClass().equals(TreeFileEntry.class)) {
          TreeFileEntry fileItem = (TreeFileEntry) item;
          String name = fileItem.getName();
          if (parentPath == null) {
            parentPath = Utils.parentPath(fileItem.getPath());
          }
          names = names + decode(14374, 19941) + name + "";
        }
        if (notReady) {
          break;
        }
      }
      if (names.endsWith("")) {
        names = names.substring(0, names.length() - 1);
      }
      String title = getRootLabel() + decode(14384, 21027) + dateFormat.format(new Date()) + decode(14357, -14969);
      showDialog(decode(14358, -4122) + parentPath + decode(14360, -943) + getRootLabel() + decode(14355, -30839)
          + title + "" + names, title);
      if (!notReady) {
        return;
      }
    }
    ArrayList<ListItem> listed = new ArrayList<ListItem>();
    String sourceRoot = null;
    for (Object item : items) {
      if (item.getClass().equals(TreeFolderEntry.class)) {
        TreeFolderEntry folderItem = (TreeFolderEntry) item;
        SessionManager session = treeView.getSession();
        String path = folderItem.getPath();
        ArrayList<ListItem> entries = new ArrayList<ListItem>();
        ProgressDialog progress = new ProgressDialog(SwingUtilities.getWindowAncestor(this));
        String error = null;
        try {
          session.listRecursive(path, entries, progress, true);
        } catch (Exception e) {
          e.printStackTrace();
          error = decode(14393, -6694) + e;
        }
        if (error != null) {
          JOptionPane.showMessageDialog(this, error);
          if (!notReady) {
            progress.setVisible(false);
          }
        } else {
          progress.setVisible(false);
        }
        listed.addAll(entries);
        if (sourceRoot == null) {
          sourceRoot = Utils.parentPath(folderItem.getPath());
        }
      } else if (item.getClass().equals(TreeFileEntry.class)) {
        TreeFileEntry fileItem = (TreeFileEntry) item;
        String path = fileItem.getPath();
        listed.add(new ListItem(path, fileItem.getSize(), fileItem.getModified(), false));
        if (sourceRoot == null) {
          sourceRoot = Utils.parentPath(fileItem.getPath());
        }
      }
      if (notReady) {
        break;
      }
    }
    for (ListItem listItem : listed) {
      String localRoot = AppContext.current().modes().getLocalRoot();
      String remotePath = listItem.getPath();
      String relative = remotePath.substring(sourceRoot.length());
      if (File.separator.equals("")) {
        relative = relative.replaceAll("", decode(14345, -16738));
      }
      String localPath = localRoot + File.separator + relative;
      if (!listItem.isFolder()) {
        Document document = new Document(transferSession, getDocumentItem(), sourceRoot, localRoot, remotePath,
            localPath, true);
        document.setSize(listItem.getSize());
        AppContext.current().documents().addDocument(document);
        if (!notReady) {
          continue;
        }
      }
      new File(localPath).mkdirs();
      if (notReady) {
        break;
      }
    }
  }

  String getRootLabel() {
    String name = getMainSession().getName();
    return name + decode(14396, -3012);
  }

  public void downloadSelected() {
    boolean readyState = isReady();
    int[] rows = table.getSelectedRows();
    ArrayList<Object> selected = new ArrayList<Object>();
    for (int row : rows) {
      selected.add(table.getRowItem(row));
      if (!readyState) {
        break;
      }
    }
    downloadEntries(selected);
  }

  void showDialog(String text, String title) {
    new ArchiveCommandDialog(SwingUtilities.getWindowAncestor(this), this, text, title);
  }

  public void uploadChosen(Component component) {
    boolean readyState = isReady();
    JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
    treeView.getSession();
    TreeFolderEntry current = selection.getCurrentFolder();
    if (current == null) {
      return;
    }
    current.getPath();
    UploadChooserDialog dialog = new UploadChooserDialog(frame, decode(14346, -32024));
    dialog.setLocationRelativeTo(frame);
    dialog.setVisible(true);
    if (dialog.getResult() == ChooserDialog.RESULT_OK) {
      String targetPath = dialog.getSelectedName();
      String folderPath = treeView.selectedEntry().getPath();
      ArrayList<Object> selected = dialog.getSelectedItems();
      if (AppContext.current().modes().isSet() && AppContext.current().network().isOnline()) {
        if (selected.size() <= 0) {
          return;
        }
        ArrayList<File> files = new ArrayList<File>();
        for (Object item : selected) {
          File file = Utils.toFile(item);
          if (!file.getAbsolutePath().startsWith(targetPath)) {
            file.getParent();
          }
          if (item.getClass().equals(TreeFolderEntry.class)) {
            files.add(new File(((TreeFolderEntry) item).getPath()));
          } else if (item.getClass().equals(TreeFileEntry.class)) {
            files.add(new File(((TreeFileEntry) item).getPath()));
          }
          if (!readyState) {
            break;
          }
        }
        String archivePath = buildTimestampPath(targetPath);
        try {
          TransferDialog transferDialog = new TransferDialog(SwingUtilities.getWindowAncestor(this), this);
          AppContext.taskQueue.post(new QueueTransferTask(this, transferDialog, files, targetPath, folderPath,
              archivePath));
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (readyState) {
          return;
        }
      }
      if (selected.size() <= 0) {
        return;
      }
      for (Object item : selected) {
        String sourceRoot = targetPath;
        File file = Utils.toFile(item);
        if (!file.getAbsolutePath().startsWith(targetPath)) {
          sourceRoot = file.getParent();
        }
        collectFiles(sourceRoot, folderPath, item);
        if (!readyState) {
          break;
        }
      }
    }
  }

  public static String buildTimestampPath(String path) {
    String baseDir = System.getProperty(decode(14395, 11668));
    return new File(baseDir) + File.separator + decode(14375, -12012)
        + dateFormat.format(new Date()) + decode(14356, -17272);
  }

  void collectFiles(String sourceRoot, String folderPath, Object item) {
    boolean notReady = isNotReady();
    ArrayList<File> folders = new ArrayList<File>();
    ArrayList<File> files = new ArrayList<File>();
    if (item.getClass().equals(TreeFolderEntry.class)) {
      TreeFolderEntry folderItem = (TreeFolderEntry) item;
      folders.add(new File(folderItem.getPath()));
      for (File child : Utils.listFiles(folderItem.getPath())) {
        if (child.isDirectory()) {
          folders.add(child);
          if (!notReady) {
            continue;
          }
        }
        files.add(child);
        if (notReady) {
          break;
        }
      }
    } else if (item.getClass().equals(TreeFileEntry.class)) {
      TreeFileEntry fileItem = (TreeFileEntry) item;
      files.add(new File(fileItem.getPath()));
    }
    AppContext.taskQueue.post(new CollectFilesTask(this, folders, sourceRoot, folderPath, files));
  }

  public Document attachTransfer(File file, String sourceRoot, String targetRoot, boolean watch) {
    File source = new File(file.getPath());
    String path = file.getPath();
    String relative = path.substring(sourceRoot.length());
    if (relative.contains("")) {
      relative = relative.replaceAll(decode(14345, -16738), "");
    }
    String targetPath = Utils.cleanPath(targetRoot + "" + relative);
    Document document = new Document(getTransferSession(), getDocumentItem(), sourceRoot, targetRoot, path,
        targetPath, false);
    document.setSize(source.length());
    AppContext.current().documents().addDocument(document);
    if (watch) {
      document.onComplete(new AttachTask(this, document, targetPath));
    }
    return document;
  }

  public Document attachTransfer(File file, String sourceRoot, String targetRoot) {
    return attachTransfer(file, sourceRoot, targetRoot, true);
  }

  public void attachTransfer(Document document, String path) {
    treeView.attach(document, path);
  }

  public void createFile(String folderPath, String name) throws Exception {
    boolean notReady = isNotReady();
    DebugLog.log(decode(14397, 13325) + folderPath + "" + name);
    String fullPath = folderPath + "" + name;
    TreeFolderEntry folder = (TreeFolderEntry) treeView.findNode(folderPath).getUserObject();
    boolean exists = false;
    for (Object file : folder.getFiles()) {
      if (name.equals(((TreeFileEntry) file).getName())) {
        exists = true;
        if (!notReady) {
          break;
        }
      }
      if (notReady) {
        break;
      }
    }
    for (TreeFolderEntry child : folder.getFolders()) {
      if (name.equals(child.getName())) {
        exists = true;
        if (!notReady) {
          break;
        }
      }
      if (notReady) {
        break;
      }
    }
    JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
    if (exists) {
      JOptionPane.showMessageDialog(frame, decode(14347, -4170));
      return;
    }
    File file = new File(RenderConfig.tempDir + File.separator + name);
    if (file.exists()) {
      file.delete();
    }
    try {
      file.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
    }
    new File(file.getPath());
    file.getPath();
    String entryPath = Utils.cleanPath(fullPath);
    TreeFileEntry created = getMainSession().createFile(entryPath);
    file.delete();
    folder.getFiles().add(created);
    folder.update();
    if (folder.getPath().equals(table.getSelection().getCurrentFolder().getPath())) {
      SwingUtilities.invokeLater(new ReloadNodeTask(this, folder, entryPath));
    }
  }

  public void setLocation() {
  }

  public void createRemoteFolder(Component component, String folderPath, String name, boolean select,
      boolean showMessage) throws Exception {
    hashCode();
    SessionManager session = treeView.getSession();
    boolean notReady = isNotReady();
    Object message = null;
    String separator = Utils.pathSuffix(folderPath);
    String path = folderPath + separator + name;
    if (path.startsWith(decode(14383, 8665))) {
      path = path.substring(1);
    }
    TreeFolderEntry entry = session.makeFolder(path);
    if (entry != null) {
      DefaultMutableTreeNode node = treeView.findNode(folderPath);
      if (node != null) {
        Object userObject = node.getUserObject();
        if (userObject != null) {
          TreeFolderEntry parent = (TreeFolderEntry) userObject;
          treeView.updateNode(entry, parent.getPath(), name, select);
        }
      }
    }
    if (entry == null || notReady) {
      table.selectPath(path);
      int row = table.getSelectedRow();
      if (row > -1) {
        table.scrollToRow(row);
      }
    }
    if (showMessage) {
      if (message != null) {
        JOptionPane.showMessageDialog(component, message);
      }
    }
  }

  public void deleteSelected(Component component) {
    boolean readyState = isReady();
    int[] rows = table.getSelectedRows();
    int answer = JOptionPane.showConfirmDialog(component, decode(14372, -16844), decode(14371, -2350),
        JOptionPane.YES_NO_OPTION);
    if (answer != JOptionPane.YES_OPTION) {
      return;
    }
    ArrayList<Object> selected = new ArrayList<Object>();
    for (int row : rows) {
      selected.add(table.getRowItem(row));
      if (!readyState) {
        break;
      }
    }
    removeEntries(selected, component, false);
  }

  public void showDetails(TreeFolderEntry entry) {
    ArrayList<Object> items = new ArrayList<Object>();
    items.add(entry);
    new OptionsDialog(this, items, SwingUtilities.getWindowAncestor(this));
  }

  public void showSelectedDetails() {
    int[] rows = table.getSelectedRows();
    boolean notReady = isNotReady();
    ArrayList<Object> selected = new ArrayList<Object>();
    for (int row : rows) {
      selected.add(table.getRowItem(row));
      if (notReady) {
        break;
      }
    }
    new OptionsDialog(this, selected, SwingUtilities.getWindowAncestor(this));
  }

  public void deleteSelectedByCommand(Component component, boolean updateTree) {
    int[] rows = table.getSelectedRows();
    boolean notReady = isNotReady();
    int answer = JOptionPane.showConfirmDialog(component, decode(14368, -16217), decode(14398, 22160),
        JOptionPane.YES_NO_OPTION);
    if (answer != JOptionPane.YES_OPTION) {
      return;
    }
    ArrayList<Object> selected = new ArrayList<Object>();
    for (int row : rows) {
      Object item = table.getRowItem(row);
      selected.add(item);
      if (notReady) {
        break;
      }
    }
    deleteByCommand(selected, component, updateTree);
  }

  public void removeEntry(Object item, Component component, boolean reload) {
    ArrayList<Object> items = new ArrayList<Object>();
    items.add(item);
    removeEntries(items, component, reload);
  }

  public void deleteFolderByCommand(TreeFolderEntry entry, Component component, boolean updateTree) {
    ArrayList<Object> items = new ArrayList<Object>();
    items.add(entry);
    deleteByCommand(items, component, updateTree);
  }

  public void deleteByCommand(ArrayList<Object> items, Component component, boolean updateTree) {
    boolean notReady = isNotReady();
    String parentPath = null;
    String names = "";
    for (Object item : items) {
      if (item.getClass().equals(TreeFolderEntry.class)) {
        TreeFolderEntry folderItem = (TreeFolderEntry) item;
        treeView.getSession();
        String name = folderItem.getName();
        if (parentPath == null) {
          parentPath = Utils.parentPath(folderItem.getPath());
        }
        names = names + decode(14353, -7177) + quote(name) + "";
      } else if (item.getClass().equals(TreeFileEntry.class)) {
        TreeFileEntry fileItem = (TreeFileEntry) item;
        String name = fileItem.getName();
        if (parentPath == null) {
          parentPath = Utils.parentPath(fileItem.getPath());
        }
        names = names + decode(14374, 19941) + quote(name) + "";
      }
      if (notReady) {
        break;
      }
    }
    if (names.endsWith("")) {
      names = names.substring(0, names.length() - 1);
    }
    String command = decode(14381, -30944) + quote(parentPath) + decode(14378, -18133) + names;
    SessionManager session = getMainSession();
    Session2 process = null;
    try {
      session.connect();
      process = session.execute(command);
      BufferedReader reader = new BufferedReader(
          new InputStreamReader(process.getInputStream(), decode(14365, 23926)));
      process.start();
      AppContext.taskQueue.post(new ReaderTask(this, process));
      String line;
      int lineCount = 0;
      while ((line = reader.readLine()) != null) {
        DebugLog.log(decode(14391, -12187) + line);
        lineCount++;
        if (notReady) {
          break;
        }
      }
      reader.close();
      process.waitFor();
      if (!updateTree) {
        scheduleRefresh();
      }
      if (updateTree || notReady) {
        String lastFolder = null;
        for (Object item : items) {
          if (item.getClass().equals(TreeFolderEntry.class)) {
            TreeFolderEntry folderItem = (TreeFolderEntry) item;
            ArrayList<ListItem> removed = new ArrayList<ListItem>();
            String path = folderItem.getPath();
            removed.add(new ListItem(path, 0L, folderItem.getModified(), true));
            for (ListItem listItem : removed) {
              treeView.removeNode(listItem.getPath());
              if (notReady) {
                break;
              }
            }
            lastFolder = folderItem.getPath();
          } else if (item.getClass().equals(TreeFileEntry.class)) {
            TreeFileEntry fileItem = (TreeFileEntry) item;
            treeView.removeLeaf(fileItem.getPath());
          }
          if (notReady) {
            break;
          }
        }
        queueOpen(Utils.parentPath(lastFolder), false, false);
      }
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(component, e.toString());
    } finally {
      if (process != null) {
        process.close();
      }
    }
  }

  /** One word for the remote shell: the text in single quotes, each single quote in it escaped. */
  static String quote(String text) {
    return "'" + text.replace("'", "'\\''") + "'";
  }

  public void deleteItems(ArrayList<Object> items, Component component, boolean reload) {
    boolean notReady = isNotReady();
    for (Object item : items) {
      if (item.getClass().equals(TreeFolderEntry.class)) {
        TreeFolderEntry folderItem = (TreeFolderEntry) item;
        SessionManager session = treeView.getSession();
        String path = folderItem.getPath();
        ArrayList<ListItem> entries = new ArrayList<ListItem>();
        ProgressDialog progress = new ProgressDialog(SwingUtilities.getWindowAncestor(this));
        AppContext.taskQueue
            .post(new DeleteFolderTask(this, session, path, entries, progress, folderItem, reload, component));
      } else if (item.getClass().equals(TreeFileEntry.class)) {
        TreeFileEntry fileItem = (TreeFileEntry) item;
        AppContext.taskQueue.post(new DeleteFileTask(this, fileItem));
      }
      if (notReady) {
        break;
      }
    }
  }

  public void removeEntries(ArrayList<Object> items, Component component, boolean reload) {
    boolean notReady = isNotReady();
    for (Object item : items) {
      if (item.getClass().equals(TreeFolderEntry.class)) {
        TreeFolderEntry folderItem = (TreeFolderEntry) item;
        SessionManager session = treeView.getSession();
        String path = folderItem.getPath();
        ArrayList<ListItem> entries = new ArrayList<ListItem>();
        ProgressDialog progress = new ProgressDialog(SwingUtilities.getWindowAncestor(this));
        AppContext.taskQueue
            .post(new RemoveFolderTask(this, session, path, entries, progress, folderItem, reload, component));
      } else if (item.getClass().equals(TreeFileEntry.class)) {
        TreeFileEntry fileItem = (TreeFileEntry) item;
        AppContext.taskQueue.post(new RemoveEntryTask(this, fileItem));
      }
      if (notReady) {
        break;
      }
    }
  }

  public void removeItems(ArrayList<Object> items, Component component) {
  }

  public void openFile(boolean open) {
    int row = table.getSelectedRow();
    if (row < 0) {
      return;
    }
    Object item = table.getRowItem(row);
    if ((item == null) || !item.getClass().equals(TreeFileEntry.class)) {
      return;
    }
    String path = ((TreeFileEntry) item).getPath();
    openPath(path, true);
  }

  public void openPath(String path, boolean open) {
    reloadPath(path, false);
    Modes modes = AppContext.current().modes();
    String extension = Utils.extension(path);
    if (modes.getExcluded().contains(extension)) {
      open = false;
    }
    if (open) {
      String customPath = modes.getCustomPath();
      boolean available = false;
      if (customPath != null && new File(customPath).exists()) {
        available = true;
      }
      if (modes.getMode() == 1 && !available) {
        Utils.prepare(this);
      }
      String checkedPath = modes.getCustomPath();
      if (checkedPath != null && new File(checkedPath).exists()) {
        available = true;
      }
    }
    DebugLog.log(decode(14363, 10908) + path);
    String parentPath = Utils.parentPath(path);
    String workDir = RenderConfig.OUTPUT_DIR;
    String remotePath = path;
    String relative = remotePath.substring(parentPath.length());
    if (File.separator.equals("")) {
      relative = relative.replaceAll("", decode(14390, -4403));
    }
    String localPath = workDir + File.separator + relative;
    String normalized = Utils.normalize(localPath);
    int index = AppContext.current().documents().allocateIndex(normalized, remotePath, getDocumentItem());
    AppContext.current().documents().putIndex(normalized, remotePath, getDocumentItem(), index);
    String suffix = "";
    if (index > 0) {
      suffix = "" + index + "";
    }
    String copyName = Utils.normalize(localPath);
    String baseName = Utils.baseName(copyName);
    String fileExtension = Utils.extension(copyName);
    String namePart = baseName;
    if (!fileExtension.equals("")) {
      String fullName = namePart + "" + fileExtension;
    }
    String copyPath = Utils.parentPath(localPath) + File.separator + getDocumentItem().getShortName() + ""
        + baseName + suffix + "" + fileExtension;
    Document download = new Document(getTransferSession(), getDocumentItem(), parentPath, workDir,
        remotePath, copyPath, true);
    download.setLocked(true);
    AppContext.current().documents().addDocument(download);
    Document upload = new Document(getTransferSession(), getDocumentItem(), workDir,
        parentPath, copyPath, remotePath, false);
    upload.attachListener(this);
    AppContext.current().links().put(copyPath, upload);
  }

  public boolean isBusy() {
    return busy;
  }

  public void setBusy(boolean busy) {
    this.busy = busy;
  }

  public synchronized void queueOpen(String path, boolean selectChildEntry, boolean deleted) {
    AppContext.taskQueue.post(new OpenPathTask(this, path, selectChildEntry, deleted));
  }

  public synchronized void reloadPath(String path, boolean done) {
    Message2 message = new Message2("", path);
    String text = decode(14382, -23605);
    if (done) {
      text = decode(14388, -16582);
    }
    message.setText(text);
    message.setKind(0);
    AppContext.current().modes().messages().add(message);
    AppContext.current().refresh();
    if (filterHandler != null) {
      filterHandler.refresh();
    }
  }

  public TreeFileEntry lookupFile(String path) {
    return treeView.findFile(path);
  }

  public TreeFolderEntry lookupFolder(String path) {
    return treeView.findFolder(path);
  }

  void validatePath(String path) {
    String prefix = "";
    if (!path.startsWith("")) {
    }
  }

  void reloadPath(String path, boolean selectChildEntry, boolean deleted) {
    treeView.reload(path, selectChildEntry, deleted);
  }

  /** Ends an edit in the table, keeping what was typed. */
  public void finishEditing() {
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
  }

  public PathNavigator getTreeView() {
    return treeView;
  }

  public void setTreeView(PathNavigator treeView) {
    this.treeView = treeView;
  }

  @Override
  public synchronized void onTreeEvent(TreeEvent event) {
    boolean notReady = isNotReady();
    int type = event.getType();
    if (type == TreeEvent.TYPE_SELECT) {
      TreeFolderEntry node = event.getNode();
      if (selection.getCurrentFolder() != null
          && node.getPath().equals(selection.getCurrentFolder().getPath())) {
        selection.setCurrentFolder(node);
        setOverlayVisible(false);
      }
      if (!notReady) {
        return;
      }
    }
    if (type != TreeEvent.TYPE_REFRESH) {
      return;
    }
    event.consume();
    TreeFolderEntry node = event.getNode();
    if (selection.getCurrentFolder() != null
        && node.getPath().equals(selection.getCurrentFolder().getPath())) {
      selection.setCurrentFolder(node);
    }
  }

  public Sequencer getStatusBar() {
    return statusBar;
  }

  public void setStatusBar(Sequencer statusBar) {
    this.statusBar = statusBar;
  }

  public void setOverlayVisible(boolean visible) {
    overlay.setVisible(visible);
    repaint();
  }

  public SessionManager getMainSession() {
    return mainSession;
  }

  public SessionManager getTransferSession() {
    return transferSession;
  }

  public void setTransferSession(SessionManager transferSession) {
    this.transferSession = transferSession;
  }

  public DocumentItem getDocumentItem() {
    return location;
  }

  public void setLocation(DocumentItem location) {
    this.location = location;
  }

  @Override
  public TabObject getToolButton() {
    return activeButton;
  }

  @Override
  public void setToolButton(TabObject activeButton) {
    this.activeButton = activeButton;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public ToolbarPanel getToolbar() {
    return toolbar;
  }

  public void setToolbar(ToolbarPanel toolbar) {
    this.toolbar = toolbar;
  }

  static void setUpTransfers(FileBrowserPanel panel, Session2 dataSource) throws Exception {
    panel.initTransferSession(dataSource);
  }

  public static void setReady(boolean ready) {
    FileBrowserPanel.ready = ready;
  }

  public static boolean isReady() {
    return ready;
  }

  public static boolean isNotReady() {
    boolean readyState = isReady();
    if (!readyState) {
      return true;
    }
    return false;
  }

  private static boolean ready;

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

  static {
    String[] strings = new String[51];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    setReady(true);
    char chunkLength = '\u000e';
    int offset = -1;
    int key = 64;
    boolean lastBlock = false;
    while (packedLength > 0) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      // the first character is unmasked before the length is checked
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
        case 0: mask = 126; break;
        case 1: mask = 91; break;
        case 2: mask = 40; break;
        case 3: mask = 114; break;
        case 4: mask = 5; break;
        case 5: mask = 114; break;
        default: mask = 40; break;
        }
        chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      key = 19;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[51];
    dateFormat = new SimpleDateFormat(decode(14385, 26096));
  }

  private static String decode(int id, int seed) {
    int index = (id ^ 0x383b) & 0xffff;
    if (encodedStrings[index] == null) {
      return "";
    }
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int base;
      switch (chars[0] & 0xff) {
      case 0: base = 89; break;
      case 1: base = 225; break;
      case 2: base = 28; break;
      case 3: base = 73; break;
      case 4: base = 59; break;
      case 5: base = 124; break;
      case 6: base = 223; break;
      case 7: base = 146; break;
      case 8: base = 191; break;
      case 9: base = 92; break;
      case 10: base = 43; break;
      case 11: base = 135; break;
      case 12: base = 117; break;
      case 13: base = 248; break;
      case 14: base = 17; break;
      case 15: base = 70; break;
      case 16: base = 4; break;
      case 17: base = 120; break;
      case 18: base = 52; break;
      case 19: base = 108; break;
      case 20: base = 232; break;
      case 21: base = 229; break;
      case 22: base = 134; break;
      case 23: base = 132; break;
      case 24: base = 36; break;
      case 25: base = 251; break;
      case 26: base = 241; break;
      case 27: base = 142; break;
      case 28: base = 126; break;
      case 29: base = 196; break;
      case 30: base = 62; break;
      case 31: base = 180; break;
      case 32: base = 233; break;
      case 33: base = 21; break;
      case 34: base = 88; break;
      case 35: base = 150; break;
      case 36: base = 14; break;
      case 37: base = 77; break;
      case 38: base = 26; break;
      case 39: base = 76; break;
      case 40: base = 22; break;
      case 41: base = 54; break;
      case 42: base = 153; break;
      case 43: base = 19; break;
      case 44: base = 114; break;
      case 45: base = 226; break;
      case 46: base = 0; break;
      case 47: base = 137; break;
      case 48: base = 97; break;
      case 49: base = 125; break;
      case 50: base = 243; break;
      case 51: base = 227; break;
      case 52: base = 25; break;
      case 53: base = 213; break;
      case 54: base = 39; break;
      case 55: base = 12; break;
      case 56: base = 86; break;
      case 57: base = 219; break;
      case 58: base = 182; break;
      case 59: base = 103; break;
      case 60: base = 102; break;
      case 61: base = 71; break;
      case 62: base = 236; break;
      case 63: base = 157; break;
      case 64: base = 165; break;
      case 65: base = 105; break;
      case 66: base = 107; break;
      case 67: base = 216; break;
      case 68: base = 149; break;
      case 69: base = 5; break;
      case 70: base = 156; break;
      case 71: base = 152; break;
      case 72: base = 143; break;
      case 73: base = 27; break;
      case 74: base = 2; break;
      case 75: base = 130; break;
      case 76: base = 245; break;
      case 77: base = 30; break;
      case 78: base = 41; break;
      case 79: base = 63; break;
      case 80: base = 192; break;
      case 81: base = 247; break;
      case 82: base = 162; break;
      case 83: base = 128; break;
      case 84: base = 210; break;
      case 85: base = 188; break;
      case 86: base = 139; break;
      case 87: base = 20; break;
      case 88: base = 93; break;
      case 89: base = 11; break;
      case 90: base = 47; break;
      case 91: base = 53; break;
      case 92: base = 255; break;
      case 93: base = 8; break;
      case 94: base = 67; break;
      case 95: base = 203; break;
      case 96: base = 75; break;
      case 97: base = 50; break;
      case 98: base = 168; break;
      case 99: base = 170; break;
      case 100: base = 215; break;
      case 101: base = 37; break;
      case 102: base = 121; break;
      case 103: base = 99; break;
      case 104: base = 184; break;
      case 105: base = 69; break;
      case 106: base = 68; break;
      case 107: base = 176; break;
      case 108: base = 38; break;
      case 109: base = 186; break;
      case 110: base = 205; break;
      case 111: base = 222; break;
      case 112: base = 231; break;
      case 113: base = 252; break;
      case 114: base = 230; break;
      case 115: base = 60; break;
      case 116: base = 144; break;
      case 117: base = 3; break;
      case 118: base = 79; break;
      case 119: base = 118; break;
      case 120: base = 94; break;
      case 121: base = 208; break;
      case 122: base = 87; break;
      case 123: base = 159; break;
      case 124: base = 83; break;
      case 125: base = 238; break;
      case 126: base = 100; break;
      case 127: base = 211; break;
      case 128: base = 239; break;
      case 129: base = 113; break;
      case 130: base = 23; break;
      case 131: base = 189; break;
      case 132: base = 90; break;
      case 133: base = 198; break;
      case 134: base = 228; break;
      case 135: base = 145; break;
      case 136: base = 9; break;
      case 137: base = 24; break;
      case 138: base = 171; break;
      case 139: base = 175; break;
      case 140: base = 101; break;
      case 141: base = 109; break;
      case 142: base = 163; break;
      case 143: base = 158; break;
      case 144: base = 80; break;
      case 145: base = 106; break;
      case 146: base = 51; break;
      case 147: base = 246; break;
      case 148: base = 111; break;
      case 149: base = 127; break;
      case 150: base = 34; break;
      case 151: base = 81; break;
      case 152: base = 240; break;
      case 153: base = 72; break;
      case 154: base = 200; break;
      case 155: base = 42; break;
      case 156: base = 148; break;
      case 157: base = 234; break;
      case 158: base = 6; break;
      case 159: base = 33; break;
      case 160: base = 253; break;
      case 161: base = 49; break;
      case 162: base = 204; break;
      case 163: base = 136; break;
      case 164: base = 91; break;
      case 165: base = 212; break;
      case 166: base = 179; break;
      case 167: base = 160; break;
      case 168: base = 220; break;
      case 169: base = 224; break;
      case 170: base = 250; break;
      case 171: base = 249; break;
      case 172: base = 15; break;
      case 173: base = 18; break;
      case 174: base = 46; break;
      case 175: base = 133; break;
      case 176: base = 187; break;
      case 177: base = 155; break;
      case 178: base = 138; break;
      case 179: base = 61; break;
      case 180: base = 201; break;
      case 181: base = 173; break;
      case 182: base = 65; break;
      case 183: base = 217; break;
      case 184: base = 183; break;
      case 185: base = 161; break;
      case 186: base = 167; break;
      case 187: base = 202; break;
      case 188: base = 199; break;
      case 189: base = 207; break;
      case 190: base = 193; break;
      case 191: base = 141; break;
      case 192: base = 44; break;
      case 193: base = 35; break;
      case 194: base = 164; break;
      case 195: base = 177; break;
      case 196: base = 129; break;
      case 197: base = 85; break;
      case 198: base = 147; break;
      case 199: base = 254; break;
      case 200: base = 64; break;
      case 201: base = 235; break;
      case 202: base = 40; break;
      case 203: base = 169; break;
      case 204: base = 206; break;
      case 205: base = 7; break;
      case 206: base = 190; break;
      case 207: base = 56; break;
      case 208: base = 197; break;
      case 209: base = 110; break;
      case 210: base = 98; break;
      case 211: base = 82; break;
      case 212: base = 131; break;
      case 213: base = 57; break;
      case 214: base = 244; break;
      case 215: base = 115; break;
      case 216: base = 154; break;
      case 217: base = 78; break;
      case 218: base = 140; break;
      case 219: base = 119; break;
      case 220: base = 95; break;
      case 221: base = 29; break;
      case 222: base = 112; break;
      case 223: base = 104; break;
      case 224: base = 96; break;
      case 225: base = 10; break;
      case 226: base = 84; break;
      case 227: base = 151; break;
      case 228: base = 116; break;
      case 229: base = 195; break;
      case 230: base = 172; break;
      case 231: base = 209; break;
      case 232: base = 185; break;
      case 233: base = 214; break;
      case 234: base = 237; break;
      case 235: base = 66; break;
      case 236: base = 178; break;
      case 237: base = 122; break;
      case 238: base = 58; break;
      case 239: base = 74; break;
      case 240: base = 218; break;
      case 241: base = 174; break;
      case 242: base = 123; break;
      case 243: base = 181; break;
      case 244: base = 1; break;
      case 245: base = 48; break;
      case 246: base = 194; break;
      case 247: base = 242; break;
      case 248: base = 32; break;
      case 249: base = 221; break;
      case 250: base = 166; break;
      case 251: base = 55; break;
      case 252: base = 45; break;
      case 253: base = 13; break;
      case 254: base = 16; break;
      default: base = 31; break;
      }
      int evenKey = (seed & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

}
