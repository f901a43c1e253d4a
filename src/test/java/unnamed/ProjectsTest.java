/*
 * Checks the project cache against a fresh temporary folder in each test. Each test calls store()
 * to point the static Limits.projectsDir and backupDir at new places before it builds a
 * ProjectCache. It then saves, scans, renames, archives, purges, snapshots or imports projects and
 * checks the listed names, the files on disk and the published events. One AppContext, started
 * once on the event thread over a separate class-wide home folder, supplies the tracker, the
 * observers, the main window and the document sequencer, which several tests reach through app.
 * Because Limits is static, a cache built before store() runs would see the previous test's
 * folders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.CoreTest.onEdt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project store in a temporary folder. Its file suffixes, file names and JSON keys are
 * hidden strings, empty here: every file counts as a project and no folder file is found.
 */
public class ProjectsTest {
  /**
   * A new folder for each test, so projects saved by one test never show up in another test's
   * scan.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * This folder lives for the whole class and backs the shared AppContext's own store, which the
   * welcome-panel test uses again.
   */
  @ClassRule
  public static TemporaryFolder home = new TemporaryFolder();

  static AppContext app;

  @BeforeClass
  public static void start() throws Exception {
    // This is set before the context starts, so the application's own folder manager works in the
    // home folder and not in a per-test folder.
    Limits.projectsDir = home.getRoot().getPath();
    app = onEdt(AppContext::start);
  }

  /**
   * Builds a cache over the current test's folder; it must be called before any ProjectCache of
   * that test is created.
   */
  ProjectCache store() throws Exception {
    Limits.projectsDir = folder.getRoot().getPath();
    // The backup folder is a sibling named after the project folder plus "-", for example
    // /tmp/junit123 and /tmp/junit123-, so backups are kept outside the folder that gets scanned.
    Limits.backupDir = new File(folder.getRoot().getParentFile(), folder.getRoot().getName() + "-").getPath();
    return new ProjectCache();
  }

  static DocumentItem create(ProjectCache cache, String dir, String name) throws Exception {
    // The 5 ms pause gives each project a later save time than the one before, which the by-date
    // ordering in the first test relies on.
    Thread.sleep(5);
    DocumentItem item = new DocumentItem();
    item.setFilePath(dir + File.separator + name);
    cache.saveProjectWithFlags(item, -1, false);
    return item;
  }

  /**
   * Keeps the list's order, so the assertions compare orderings as well as contents.
   */
  static List<String> names(List<DocumentItem> items) {
    ArrayList<String> names = new ArrayList<String>();
    for (DocumentItem item : items)
      names.add(item.getName());
    return names;
  }

  @Test
  public void savedProjectsAreScannedAndListedByNameDateAndRecent() throws Exception {
    ProjectCache cache = store();
    String root = Limits.projectsDir;
    DocumentItem alpha = create(cache, root, "alpha");
    create(cache, root, "Beta");
    assertEquals(root + File.separator + "alpha", alpha.getFilePath());
    assertEquals(new File(root).getName(), alpha.getParentName());

    // A second cache over the same folder shows that the saved files alone are enough to rebuild
    // the list.
    ProjectCache scanned = new ProjectCache();
    scanned.repairFiles();
    // "alpha" comes before "Beta" although 'B' sorts before 'a' in plain character order, so the
    // name order ignores case.
    assertEquals(List.of("alpha", "Beta"), names(scanned.listProjects()));
    // Beta was saved 5 ms after alpha and is listed first, so the date order puts the newest
    // project first.
    assertEquals(List.of("Beta", "alpha"), names(scanned.listProjectsByDate()));
    assertEquals(2, scanned.listRecentProjects().size());
    assertEquals(alpha.getCode(), scanned.getProjectByPath(alpha.getFilePath()).getCode());
    // Reimporting a file that is already known keeps the same code for that path.
    scanned.reimportFile(new File(alpha.getFilePath()));
    assertEquals(alpha.getCode(), scanned.getProjectByPath(alpha.getFilePath()).getCode());
  }

  @Test
  public void renameTouchArchiveAndPurgeKeepABackup() throws Exception {
    ProjectCache cache = store();
    DocumentItem item = create(cache, Limits.projectsDir, "gamma");
    String moved = Limits.projectsDir + File.separator + "delta";
    // The rename moves the file on disk and re-keys the cache by the new path.
    cache.renameProject(item.getFilePath(), moved);
    assertEquals(item, cache.getProjectByPath(moved));
    assertNull(cache.getProjectByPath(Limits.projectsDir + File.separator + "gamma"));
    assertTrue(new File(moved).isFile());
    // a project file without a name is listed by its file's name, and once after the rename
    Utils.writeText("{\"code\":\"c2\"}", new File(Limits.projectsDir, "theta"));
    cache.loadProject(Limits.projectsDir + File.separator + "theta");
    cache.renameProject(Limits.projectsDir + File.separator + "theta", Limits.projectsDir + File.separator + "iota");
    // The moved project is still listed as "gamma", by its stored name and not by its new file
    // name "delta".
    assertEquals(List.of("gamma", "iota"), names(cache.listProjects()));

    // A touch alone records no last-access time for the project's name, while the archive below
    // does.
    cache.touchProject(moved);
    assertEquals(0, app.getTracker().getLastAccess("gamma"));
    cache.archiveProject(moved);
    assertTrue(app.getTracker().getLastAccess("gamma") > 0);
    // A project archived a moment ago is too recent to be purged.
    cache.purgeOldBackups();
    assertTrue("archived today: kept", new File(moved).exists());

    // Setting the tracked time back to 1 makes the archive look old enough to purge.
    app.getTracker().since.put("gamma", 1L);
    String backups = Limits.backupDir;
    Limits.backupDir = moved + File.separator + "backup"; // under a file: no backup can be made
    // When the backup cannot be written, purging fails with an IOException and the project file
    // stays in place.
    assertThrows(IOException.class, () -> cache.purgeOldBackups());
    assertTrue("no backup: kept", new File(moved).exists());
    Limits.backupDir = backups;
    // With a usable backup folder, the old project is moved out, under its file name, into
    // backupDir.
    cache.purgeOldBackups();
    assertFalse(new File(moved).exists());
    assertTrue(new File(Limits.backupDir, "delta").exists());
  }

  @Test
  public void snapshotExportsAndImportsTheRootsProjects() throws Exception {
    ProjectCache cache = store();
    File file = new File(Limits.projectsDir, "kept");
    Utils.writeText("{\"name\":\"kept\",\"code\":\"c1\",\"parentName\":\"\"}", file);
    create(cache, Limits.projectsDir, "dropped");
    // The snapshot holds one array entry per project: the hand-written file and the saved one, 2
    // in all.
    JsonObject snapshot = cache.collectSnapshot();
    assertEquals(2, snapshot.getArray("").size());

    // The file is deleted first, so the import has to write it again from the snapshot.
    file.delete();
    // The import goes through the snapshot's text, so it uses only what serialization keeps.
    cache.importState(JsonObject.parse(snapshot.toString()));
    // With the root's hidden name empty, only a project whose parent is the empty root marker
    // finds its place again; one that names the store's folder as its parent is dropped.
    assertEquals(List.of("kept"), names(cache.listProjects()));
    assertTrue(file.isFile());
    assertFalse(new File(Limits.projectsDir, "dropped").exists());
    assertFalse("nor written at the file system's root", new File(File.separator, "dropped").exists());

    // 300 characters is longer than common file systems allow in a single file name, so writing
    // this entry fails.
    JsonObject tooLong = JsonObject.parse("{\"name\":\"" + "x".repeat(300) + "\",\"code\":\"c2\",\"parentName\":\"\"}");
    snapshot.getArray("").add(tooLong);
    assertThrows("a file name the system refuses", Exception.class, () -> cache.importState(snapshot));
    // The failed import leaves the file written by the earlier import in place.
    assertTrue(file.isFile());
  }

  @Test
  public void storeChangesArePublishedToObservers() throws Exception {
    ProjectCache cache = store();
    ArrayList<Integer> kinds = new ArrayList<Integer>();
    // Records the count field of each published NamedRecord, which carries the change kind.
    app.addObserver(event -> kinds.add(((NamedRecord) event).getCount()));
    DocumentItem item = create(cache, Limits.projectsDir, "epsilon");
    cache.saveProject(item);
    // Two empty round trips on the event thread let change events queued there be delivered before
    // the check.
    onEdt(() -> null);
    onEdt(() -> null);
    assertTrue(kinds.toString(), kinds.containsAll(List.of(NamedRecord.ADDED, NamedRecord.SAVED,
        NamedRecord.LIST_CHANGED)));
  }

  @Test
  public void unreadableFilesAreSkippedAndAWrongPathLoadsNothing() throws Exception {
    ProjectCache cache = store();
    // A file that is not valid JSON is skipped while names are collected, and it is not deleted.
    Utils.writeText("{not json", new File(Limits.projectsDir, "broken"));
    cache.collectKnownNames();
    assertTrue(new File(Limits.projectsDir, "broken").exists());
    Utils.writeText("not json", new File(Limits.projectsDir, "notes.txt"));
    // Neither the broken file nor the text file becomes a listed project, and the scan leaves both
    // on disk.
    cache.repairFiles();
    assertTrue(cache.listProjects().isEmpty());
    assertTrue(new File(Limits.projectsDir, "notes.txt").exists());
    // Loading a path with no file still returns an item, but that item is not registered under its
    // name.
    DocumentItem missing = cache.loadProject(Limits.projectsDir + File.separator + "nothing");
    assertNull(cache.getProjectByName(missing.getName()));
  }

  @Test
  public void theWelcomePanelListsTheStoreAgainOnEachChange() throws Exception {
    // The shared context lists the home folder, so this test saves there and not in a per-test
    // folder.
    Limits.projectsDir = home.getRoot().getPath();
    WelcomePanel panel = onEdt(() -> app.getMainWindow().showWelcome());
    create(app.getFolderManager(), Limits.projectsDir, "zeta");
    onEdt(() -> null);
    // The new project shows up in the panel's list without any explicit reload.
    assertEquals("zeta", onEdt(() -> panel.list.getModel().getElementAt(0).getName()));
    onEdt(() -> {
      panel.list.setSelectedIndex(0);
      // With the input empty, the rename button (the fifth component in the button row) only sets
      // a status message.
      panel.input.setText("");
      ((javax.swing.JButton) panel.buttons.getComponent(4)).doClick();
      return null;
    });
    assertEquals("Rename: type a name or path first", panel.status.getText());
  }

  @Test
  public void theDispatcherTellsEveryListenerAndRunsNewDocumentsThroughTheSequencer() throws Exception {
    // A dispatcher that stands alone, used to show that every registered listener receives the
    // TYPE_NEW event in turn.
    Dispatcher dispatcher = new Dispatcher();
    ArrayList<Integer> first = new ArrayList<Integer>(), second = new ArrayList<Integer>();
    dispatcher.addListener(event -> first.add(event.getType()));
    dispatcher.addListener(event -> second.add(event.getType()));
    Document document = new Document();
    dispatcher.addDocument(document);
    assertEquals(List.of(Event.TYPE_NEW), first);
    assertEquals(List.of(Event.TYPE_NEW), second);
    assertEquals(document, dispatcher.getDocument(document.getId()));

    Document job = new Document();
    // The application's own dispatcher hands the job to the sequencer, and the job fails because
    // it has no session; the loop waits up to 100 × 20 ms = 2 s for that.
    app.documents().addDocument(job);
    for (int i = 0; i < 100 && job.failure == null; i++)
      Thread.sleep(20);
    assertTrue("the sequencer ran it (it has no session)", job.failure != null);
  }

  @Test
  public void theIndexKeepsOneNumberPerNameAndHostInEachCategory() {
    Dispatcher dispatcher = new Dispatcher();
    DocumentItem one = new DocumentItem(), other = new DocumentItem();
    one.host = "one";
    other.host = "other";
    // Category names ignore case: "Copies" and "copies" give the same number 0 for the same path
    // and host.
    assertEquals(0, dispatcher.allocateIndex("Copies", "/a.txt", one));
    assertEquals(0, dispatcher.allocateIndex("copies", "/a.txt", one));
    // Within a category, each new path-and-host pair gets the next number: "/b/a.txt" on host one
    // gets 1, and "/a.txt" on host other gets 2.
    assertEquals(1, dispatcher.allocateIndex("copies", "/b/a.txt", one));
    assertEquals(2, dispatcher.allocateIndex("copies", "/a.txt", other));
    // A different category starts counting at 0 again.
    assertEquals(0, dispatcher.allocateIndex("other copies", "/a.txt", other));

    // Recording a modification stamps a positive time for that name.
    dispatcher.recordModified("a.txt");
    assertTrue(dispatcher.getModifiedTime("a.txt") > 0);
  }
}
