package unnamed;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * The welcome tab: the projects of the store (AppContext.getFolderManager()), listed by name, by
 * date or the recent ones, and the store's actions on the selected project or on the name or
 * path typed in the field. It lists the store again on each change the store publishes.
 */
public class WelcomePanel extends TabContent implements EventObserver {
  private static final long serialVersionUID = 1L;

  final ProjectCache store = AppContext.getInstance().getFolderManager();
  final JComboBox<String> order = new JComboBox<String>(new String[] { "By name", "By date", "Recent" });
  final JList<DocumentItem> list = new JList<DocumentItem>();
  final JTextField input = new JTextField(30);
  final JLabel status = new JLabel(" ");
  final JPanel buttons = new JPanel(new GridLayout(0, 5));
  final RecentFilesPanel recentFiles = new RecentFilesPanel(new RecentFileList(recentPaths()));

  public WelcomePanel() {
    setLayout(new MigLayout("fill", "[grow,fill][]", "[][grow,fill][][][]"));
    add(new JLabel("Projects in " + Limits.projectsDir));
    add(order, "wrap");
    add(recentFiles, "span, growx, h 50:90, wrap");
    add(new JScrollPane(list), "span, grow, hmin 90, wrap");
    list.setCellRenderer(new DefaultListCellRenderer() {
      private static final long serialVersionUID = 1L;

      @Override
      public Component getListCellRendererComponent(JList<?> list, Object value, int index,
          boolean selected, boolean focus) {
        DocumentItem item = (DocumentItem) value;
        String archived = AppContext.getInstance().getTracker().getLastAccess(item.getName()) > 0
            ? "  (archived)" : "";
        return super.getListCellRendererComponent(list,
            item.getName() + "    " + item.getFilePath() + archived, index, selected, focus);
      }
    });
    order.addActionListener(e -> updateContent());
    add(new JLabel("Name or path:"), "split 2, growx 0");
    add(input, "growx, wrap");
    add(buttons, "span, wrap");
    button("New project", () -> create(store, text()));
    button("New folder", () -> store.createFolder(Limits.projectsDir, text()));
    button("Load", () -> loaded(store.loadProject(text())));
    button("Import file", () -> store.importFile(existing(text())));
    button("Rename", () -> rename(selected(), text()));
    button("Touch", () -> store.touchProject(selected().getFilePath()));
    button("Archive", () -> store.archiveProject(selected().getFilePath()));
    button("Close folder", () -> store.closeFolder(folder(text())));
    button("Restore folder", () -> store.restoreFolder(folder(text())));
    button("Export", () -> Utils.writeText(store.collectSnapshot().toString(), text()));
    button("Import snapshot", () -> store.importState(JsonObject.parse(Utils.readText(existing(text()).getPath()))));
    button("Repair", () -> store.repairFiles());
    button("Purge backups", () -> store.purgeOldBackups());
    add("Refresh", e -> AppContext.tasks.post(new WelcomeRefreshTask(this)));
    add("Open project", new OpenAction(this));
    add("Welcome text", new WelcomeTextAction(this));
    add("Close the app", new CloseAction(this));
    add("Rebuild", new DeferredRefreshAction(this));
    add("Reload", new ReloadAction(this));
    javax.swing.JCheckBox option = SettingsPanel.box("Option", "option");
    option.addActionListener(new OptionToggleListener2(this, option));
    add(option, "span");
    add(status, "span");
    AppContext.getInstance().addObserver(this);
    updateContent();
  }

  interface Job {
    void run() throws Exception;
  }

  /** A button that runs the job and lists the store again, or says why the job failed. */
  void button(String text, Job job) {
    JButton button = new JButton(text);
    button.addActionListener(e -> {
      try {
        job.run();
        status.setText(text + ": done");
      } catch (Exception | Error failure) {
        status.setText(text + ": " + failure.getMessage());
      }
      updateContent();
    });
    buttons.add(button);
  }

  String text() {
    if (Utils.isBlank(input.getText()))
      throw new IllegalArgumentException("type a name or path first");
    return input.getText().trim();
  }

  DocumentItem selected() {
    if (list.getSelectedValue() == null)
      throw new IllegalArgumentException("select a project first");
    return list.getSelectedValue();
  }

  /** Null, so that a state change ends its handling once it has acted. */
  static int[] getFlags() {
    return null;
  }

  static File existing(String path) {
    if (!new File(path).isFile())
      throw new IllegalArgumentException("no such file: " + path);
    return new File(path);
  }

  static void loaded(DocumentItem item) {
    if (AppContext.getInstance().getFolderManager().getProjectByPath(item.getFilePath()) == null)
      throw new IllegalArgumentException("not a project: " + item.getFilePath());
  }

  /** The folder of that name, right under the store's folder. */
  String folder(String name) {
    if (store.getFolder(name) == null)
      throw new IllegalArgumentException("no folder " + name);
    return Limits.projectsDir + File.separator + name;
  }

  /** Saves a new project of that name in the store's folder. */
  static DocumentItem create(ProjectCache store, String name) {
    DocumentItem item = new DocumentItem();
    item.setFilePath(Limits.projectsDir + File.separator + name);
    store.saveProjectWithFlags(item, -1, false);
    return item;
  }

  /** Moves the project's file to the new name in its folder, and tells the store. */
  void rename(DocumentItem item, String name) {
    String path = item.getDirectory() + File.separator + name;
    if (!new File(item.getFilePath()).renameTo(new File(path)))
      throw new IllegalArgumentException("can't move to " + path);
    store.renameProject(item.getFilePath(), path);
  }

  /** The files of the store's recent projects, the latest first. */
  static ArrayList<String> recentPaths() {
    ArrayList<String> paths = new ArrayList<String>();
    for (DocumentItem item : AppContext.getInstance().getFolderManager().listRecentProjects())
      paths.add(item.getFilePath());
    return paths;
  }

  /** Lists the store's projects in the chosen order. */
  public void updateContent() {
    ArrayList<DocumentItem> items = order.getSelectedIndex() == 0 ? store.listProjects()
        : order.getSelectedIndex() == 1 ? store.listProjectsByDate() : store.listRecentProjects();
    list.setListData(items.toArray(new DocumentItem[0]));
  }

  @Override
  public void onEvent(BaseRecord event) {
    updateContent();
  }

  /** Adds a button that runs the listener; the welcome actions come this way. */
  void add(String text, ActionListener action) {
    JButton button = new JButton(text);
    button.addActionListener(action);
    buttons.add(button);
  }
}
