/*
 * Drives the remote file browser, the session manager and the SCP streamer against an Apache SSHD
 * server started once per class on 127.0.0.1. The server uses a port chosen by the system,
 * password login for a single user, an SFTP subsystem rooted at a temporary folder, and a process
 * shell that runs exec commands. Before each test the root is wiped and refilled with a.txt,
 * docs/b.txt and docs/sub/c.txt, so every test can change the tree freely. Browser actions finish
 * in the background, so the tests do their Swing work through CoreTest.onEdt and poll with await
 * until the panel or the disk reaches the expected state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The remote file browser against an in-process SFTP server on loopback. */
public class RemoteTest {
  static SshServer server;
  /**
   * The served folder; through the virtual file system it appears to clients as "/".
   */
  static Path root;
  static Path downloads;

  @BeforeClass
  public static void startServer() throws Exception {
    root = Files.createTempDirectory("remote-root");
    downloads = Files.createTempDirectory("remote-downloads");
    // Downloads and opened copies are sent to temporary folders, set before the application
    // context may start.
    System.setProperty("remote.downloads", downloads.toString());
    RenderConfig.OUTPUT_DIR = Files.createTempDirectory("remote-copies").toString();
    server = SshServer.setUpDefaultServer();
    server.setHost("127.0.0.1");
    // Port 0 lets the system choose a free port, which account() reads back through getPort.
    server.setPort(0);
    // The generated host key is stored next to the root, outside the tree that is served, so the
    // root wipe before each test leaves it alone.
    server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(root.resolveSibling(root.getFileName() + ".key")));
    // Only the user "tester" with the password "secret" can log in; failuresComeBackAsErrors
    // relies on every other password being refused.
    server.setPasswordAuthenticator((user, password, session) -> "tester".equals(user) && "secret".equals(password));
    server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
    server.setFileSystemFactory(new VirtualFileSystemFactory(root));
    // A process shell lets exec requests run real local commands such as echo.
    server.setCommandFactory(new ProcessShellCommandFactory());
    server.start();
    // The application context is shared with other test classes and is started only if none exists
    // yet.
    if (AppContext.current() == null)
      CoreTest.onEdt(AppContext::start);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.stop(true);
  }

  @Before
  public void files() throws IOException {
    // Wipes the whole served tree so files created by a previous test do not change listings or
    // counts.
    org.apache.commons.io.FileUtils.cleanDirectory(root.toFile());
    Files.createDirectories(root.resolve("docs/sub"));
    Files.writeString(root.resolve("a.txt"), "alpha");
    Files.writeString(root.resolve("docs/b.txt"), "beta");
    Files.writeString(root.resolve("docs/sub/c.txt"), "gamma");
  }

  /**
   * Connection details for the test server; the password is passed in so a failing login can be
   * tested.
   */
  static DocumentItem account(String password) {
    DocumentItem item = new DocumentItem();
    item.host = "127.0.0.1";
    item.port = server.getPort();
    item.user = "tester";
    item.password = password;
    return item;
  }

  /**
   * The manager wraps a session that is not connected yet; callers connect, or let the first
   * operation use the session.
   */
  static SessionManager manager(String password) throws Exception {
    DocumentItem item = account(password);
    Session2 session = new KeyProvider().createSession(item.getHost(), item.getUser(), item.getPassword(), null,
        item, SessionOptions.DEFAULT);
    return new SessionManager(item, session, SessionManager.MODE_SINGLE);
  }

  /** A browser on the test server, showing its home folder. */
  static FileBrowserPanel browser() throws Exception {
    DocumentItem item = account("secret");
    Session2 session = new KeyProvider().createSession(item.getHost(), item.getUser(), item.getPassword(), null,
        item, SessionOptions.DEFAULT);
    FileBrowserPanel panel = CoreTest.onEdt(FileBrowserPanel::new);
    panel.init(session, item);
    // Waits until the first listing of "/" has arrived, because init loads it in the background.
    await(() -> "/".equals(panel.currentPath) && panel.table.getRowCount() > 0);
    return panel;
  }

  /**
   * Polls up to 600 × 50 ms, about 30 s, and evaluates each check on the event thread because the
   * checks read Swing state; the test fails on timeout.
   */
  static void await(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 600; i++) {
      if (CoreTest.onEdt(condition))
        return;
      Thread.sleep(50);
    }
    fail("timed out");
  }

  /** The names the table shows; on the event thread. */
  static ArrayList<String> names(FileBrowserPanel panel) {
    ArrayList<String> names = new ArrayList<String>();
    for (int row = 0; row < panel.table.getRowCount(); row++)
      names.add((String) panel.table.getValueAt(row, 0));
    return names;
  }

  /**
   * Calls each key listener with a synthetic Enter press, which reaches the field's handler
   * without needing real keyboard focus.
   */
  static void typePath(FileBrowserPanel panel, String path) throws Exception {
    CoreTest.onEdt(() -> {
      panel.pathField.setText(path);
      KeyEvent enter = new KeyEvent(panel.pathField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
      for (java.awt.event.KeyListener listener : panel.pathField.getKeyListeners())
        listener.keyPressed(enter);
      return null;
    });
  }

  @Test
  public void browseTypedPathUpBackRefreshAndFilter() throws Exception {
    FileBrowserPanel panel = browser();
    // Folders are listed first and with a trailing slash, then files.
    assertEquals(java.util.Arrays.asList("docs/", "a.txt"), CoreTest.onEdt(() -> names(panel)));
    typePath(panel, "/docs/");
    await(() -> "/docs".equals(panel.currentPath));
    assertEquals(java.util.Arrays.asList("sub/", "b.txt"), CoreTest.onEdt(() -> names(panel)));
    CoreTest.onEdt(() -> { panel.upButton.doClick(); return null; });
    await(() -> "/".equals(panel.currentPath));
    CoreTest.onEdt(() -> { panel.previousFolderButton.doClick(); return null; });
    // The previous-folder button returns to /docs and also updates the path field.
    await(() -> "/docs".equals(panel.currentPath) && "/docs".equals(panel.pathField.getText()));
    Files.writeString(root.resolve("docs/new.txt"), "new");
    // The refresh picks up a file written straight to disk on the server side.
    CoreTest.onEdt(() -> { panel.refreshFolderButton.doClick(); return null; });
    await(() -> names(panel).contains("new.txt"));
    // Typing a partial path without Enter filters the current folder: "/docs/b." leaves only
    // b.txt.
    CoreTest.onEdt(() -> { panel.pathField.setText("/docs/b."); return null; });
    await(() -> names(panel).equals(java.util.Arrays.asList("b.txt")));
  }

  @Test
  public void theFolderTreesRowMenuShowsAFileInTheWindowsFileBrowser() throws Exception {
    // a local folder that the server holds under the same path
    Path local = Files.createTempDirectory("tree-local");
    // The leading "/" is dropped, so the folder under the served root has the same path the local
    // folder has on this machine.
    Path mirror = Files.createDirectories(root.resolve(local.toString().substring(1)));
    Files.writeString(local.resolve("x.txt"), "x");
    Files.writeString(mirror.resolve("x.txt"), "x");
    FileBrowserPanel panel = browser();
    String projects = RenderConfig.defaultPath;
    RenderConfig.defaultPath = local.toString();
    MainWindow window = CoreTest.onEdt(() -> {
      MainWindow w = AppContext.current().getMainWindow();
      // The browser is added as a tab so the menu action can find it and bring it forward.
      w.getTabList().addTabWith(panel, "remote", true, false);
      w.showWelcome();
      for (java.awt.Component c : w.getContentPane().getComponents())
        if (c instanceof SearchPanel) {
          SearchTree tree = ((SearchPanel) c).folderView.tree;
          tree.refresh();
          tree.select(local.resolve("x.txt").toString());
          TreePopupMenu menu = new TreePopupMenu(tree, tree.nodesByPath.get(local.resolve("x.txt").toString()),
              ((SearchPanel) c).treeController, false, false);
          ((javax.swing.JMenuItem) menu.getComponent(2)).doClick();
        }
      return w;
    });
    RenderConfig.defaultPath = projects;
    // The browser has moved to the matching remote folder and selected the file.
    await(() -> local.toString().equals(panel.currentPath) && panel.table.getSelectedRow() > -1);
    assertEquals("x.txt", CoreTest.onEdt(() -> panel.table.getValueAt(panel.table.getSelectedRow(), 0)));
    assertTrue(CoreTest.onEdt(() -> window.getTabList().currentTab.getContent() == panel));
  }

  @Test
  public void pathDialogGoesToTypedPathUpTwiceAndRefreshes() throws Exception {
    FileBrowserPanel panel = browser();
    PathDialog dialog = CoreTest.onEdt(() -> new PathDialog(panel));
    // The dialog goes to the typed path when Enter is pressed, trailing slash included.
    CoreTest.onEdt(() -> { dialog.textField.setText("/docs/sub/"); dialog.textField.postActionEvent(); return null; });
    await(() -> "/docs/sub".equals(panel.currentPath));
    // The dialog's second component goes up one folder and records the new folder in recentPath.
    CoreTest.onEdt(() -> { ((javax.swing.JButton) dialog.getContentPane().getComponent(1)).doClick(); return null; });
    await(() -> "/docs".equals(panel.currentPath) && "/docs".equals(dialog.recentPath));
    CoreTest.onEdt(() -> { ((javax.swing.JButton) dialog.getContentPane().getComponent(1)).doClick(); return null; });
    await(() -> "/".equals(panel.currentPath) && "/".equals(dialog.textField.getText()));
    Files.writeString(root.resolve("c.txt"), "c");
    // The third component refreshes the listing, so the file added on the server shows up.
    CoreTest.onEdt(() -> { ((javax.swing.JButton) dialog.getContentPane().getComponent(2)).doClick(); return null; });
    await(() -> names(panel).contains("c.txt"));
    Files.delete(root.resolve("c.txt"));
  }

  @Test
  public void downloadFilesAndFoldersThenUploadALocalFolder() throws Exception {
    FileBrowserPanel panel = browser();
    // Selecting everything also downloads folders, recursively with their contents.
    CoreTest.onEdt(() -> { panel.table.selectAll(); panel.downloadButton.doClick(); return null; });
    // a file shows before its bytes are in: wait for the whole copy
    await(() -> Files.exists(downloads.resolve("a.txt")) && Files.exists(downloads.resolve("docs/sub/c.txt"))
        && Files.size(downloads.resolve("docs/sub/c.txt")) == 5);
    // The downloaded file keeps its relative path under the downloads folder.
    assertEquals("gamma", Files.readString(downloads.resolve("docs/sub/c.txt")));

    Path local = Files.createTempDirectory("upload");
    Files.createDirectories(local.resolve("up/inner"));
    Files.writeString(local.resolve("up/inner/d.txt"), "delta");
    TreeFolderEntry chosen = new TreeFolderEntry();
    chosen.setPath(local.resolve("up").toString());
    // The chosen local folder "up" is uploaded into /docs/ with its relative layout kept, giving
    // docs/up/inner/d.txt.
    CoreTest.onEdt(() -> { panel.collectFiles(local.toString(), "/docs/", chosen); return null; });
    await(() -> Files.exists(root.resolve("docs/up/inner/d.txt")) && Files.size(root.resolve("docs/up/inner/d.txt")) == 5);
    assertEquals("delta", Files.readString(root.resolve("docs/up/inner/d.txt")));
  }

  @Test
  public void createRenameAndDeleteRecursively() throws Exception {
    FileBrowserPanel panel = browser();
    // a local file of the same name in the working folder is left as it is
    Files.writeString(Path.of("made.txt"), "local");
    panel.createFile("/", "made.txt");
    // Creating a remote file leaves the local file of the same name alone.
    assertTrue(Files.exists(Path.of("made.txt")));
    Files.delete(Path.of("made.txt"));
    // Creates the folder docs/folder on the server.
    panel.createRemoteFolder(panel, "/docs/", "folder", true, false);
    assertTrue(Files.isRegularFile(root.resolve("made.txt")));
    assertTrue(Files.isDirectory(root.resolve("docs/folder")));
    await(() -> names(panel).contains("made.txt"));

    // The rename goes directly through the browser's main session.
    panel.getMainSession().rename("/made.txt", "/renamed.txt");
    assertTrue(Files.exists(root.resolve("renamed.txt")));

    ArrayList<Object> docs = new ArrayList<Object>();
    docs.add(panel.lookupFolder("/docs"));
    // Removing a folder deletes its whole subtree on the server and drops its row from the table.
    panel.removeEntries(docs, panel, false);
    await(() -> !Files.exists(root.resolve("docs")) && !names(panel).contains("docs/"));
    // the task's progress dialog, shown with its first message, is let go when the task ends
    await(() -> java.util.Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof ProgressDialog && w.isDisplayable()));

    Files.createDirectories(root.resolve("other/deep"));
    Files.writeString(root.resolve("other/deep/e.txt"), "e");
    // A refresh is scheduled because the folder was created straight on disk and the browser would
    // not see it otherwise.
    panel.scheduleRefresh();
    await(() -> names(panel).contains("other/"));
    ArrayList<Object> other = new ArrayList<Object>();
    other.add(panel.lookupFolder("/other"));
    // deleteItems takes the same list form and also deletes recursively.
    panel.deleteItems(other, panel, false);
    await(() -> !Files.exists(root.resolve("other")) && !names(panel).contains("other/"));
  }

  @Test
  public void openedCopyIsUploadedBackWhenSaved() throws Exception {
    FileBrowserPanel panel = browser();
    // Opening a remote file makes a local copy, registered among the application's links, whose
    // name contains the host and the file's base name.
    panel.openPath("/a.txt", true);
    String copy = AppContext.current().links().keySet().stream().filter(p -> p.contains("127.0.0.1_a")).findFirst()
        .get();
    // Waits until the copy exists, is being watched and holds the remote content.
    await(() -> new File(copy).exists() && AppContext.current().transfers.watched.containsKey(copy)
        && Files.readString(Path.of(copy)).equals("alpha"));
    Files.writeString(Path.of(copy), "alpha edited");
    // The copy's time is set 5 s ahead, so it reads as newer than the time taken when it was
    // downloaded.
    new File(copy).setLastModified(System.currentTimeMillis() + 5000);
    await(() -> Files.readString(root.resolve("a.txt")).equals("alpha edited"));
  }

  @Test
  public void permissionsDialogSetsTheModeOfTheSelection() throws Exception {
    FileBrowserPanel panel = browser();
    // Gives a known mode, rw-r--r--, to compare the dialog's boxes against.
    Files.setPosixFilePermissions(root.resolve("a.txt"), PosixFilePermissions.fromString("rw-r--r--"));
    panel.scheduleRefresh();
    await(() -> {
      panel.table.selectPath("/a.txt");
      return panel.table.getSelectedRow() >= 0;
    });
    // The dialog is queued instead of being run and awaited, so the test can go on polling for it
    // while it is open.
    javax.swing.SwingUtilities.invokeLater(panel::showSelectedDetails);
    await(() -> dialog() != null);
    CoreTest.onEdt(() -> {
      OptionsDialog dialog = dialog();
      // The nine boxes follow the mode's letters in order, so rw-r--r-- means the first box
      // checked, the third clear and the seventh checked.
      assertTrue(dialog.boxFirst.isSelected() && !dialog.boxThird.isSelected() && dialog.boxSeventh.isSelected());
      dialog.boxThird.setSelected(true);
      // Checking the third box (owner execute) and the ninth (others execute) turns rw-r--r-- into
      // rwxr--r-x.
      dialog.boxNinth.setSelected(true);
      dialog.applyChanges();
      return null;
    });
    assertEquals("rwxr--r-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(root.resolve("a.txt"))));
  }

  /**
   * Returns the first visible options dialog, or null while none is showing.
   */
  static OptionsDialog dialog() {
    for (Window window : Window.getWindows())
      if (window instanceof OptionsDialog && window.isVisible())
        return (OptionsDialog) window;
    return null;
  }

  @Test
  public void permissionFlagsReadAndPackTheNinePermissionBits() {
    // Octal 0754 is rwx for the owner, r-x for the group and r-- for others.
    PermissionFlags flags = new PermissionFlags(0754);
    assertTrue(flags.isOwnerRead() && flags.isOwnerWrite() && flags.isOwnerExecute());
    assertTrue(flags.isGroupRead() && !flags.isGroupWrite() && flags.isGroupExecute());
    assertTrue(flags.isOthersRead() && !flags.isOthersWrite() && !flags.isOthersExecute());
    // Packing rebuilds the number from the flags, giving back 0754 unchanged.
    flags.pack();
    assertEquals(0754, flags.getValue());
  }

  @Test
  public void executeRunsACommandAndReadsItsOutput() throws Exception {
    SessionManager manager = manager("secret");
    manager.connect();
    assertTrue(manager.isConnected());
    // Runs the command on the server and returns a process-like session whose output can be read.
    Session2 process = manager.execute("echo remote");
    // The reader is opened before start() so the command's first output line is read from the
    // start.
    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    process.start();
    assertEquals("remote", reader.readLine());
    assertEquals(0, process.waitFor());
    process.close();
    manager.close();
    // Closing the manager also ends its connection.
    assertFalse(manager.isConnected());
  }

  @Test
  public void failuresComeBackAsErrors() throws Exception {
    try {
      manager("wrong").connect();
      fail("logged in with a wrong password");
    } catch (com.jcraft.jsch.JSchException e) {
      // A refused login surfaces as JSch's exception, whose message begins with "Auth".
      assertTrue(e.getMessage().startsWith("Auth"));
    }
    SessionManager manager = manager("secret");
    try {
      manager.listFolder("/missing/");
      fail("listed a missing folder");
    } catch (RemoteFileException e) {
      // 2 is the SFTP status code for a file that does not exist.
      assertEquals(2, e.code);
    }
    try {
      manager.rename("/a.txt", "/docs");
      fail("renamed over an existing entry");
    } catch (RemoteFileException e) {
      // The failed rename leaves the source file where it was.
      assertTrue(Files.exists(root.resolve("a.txt")));
    }
    assertFalse(manager.exists("/missing"));
    manager.close();
  }

  @Test
  public void archiveStreamerSendsFilesAsAnScpSource() throws Exception {
    Path dir = Files.createTempDirectory("archive");
    Files.writeString(dir.resolve("f.txt"), "hello");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Three zero bytes stand in for the receiver's SCP acknowledgements, one per step of the
    // transfer.
    ArchiveStreamer streamer = new ArchiveStreamer(new ByteArrayInputStream(new byte[3]), out);
    assertTrue(streamer.isOpen());
    streamer.writeEntry(new LocalFileEntry(dir.resolve("f.txt").toFile()));
    // An SCP file record is "C", the mode, the size and the name, then the bytes, then a closing
    // zero byte.
    assertEquals("C0644 5 f.txt\nhello\0", out.toString(StandardCharsets.UTF_8));

    // After the first acknowledgement the receiver answers with byte 1 and a message line, which
    // SCP uses to report a problem.
    ArchiveStreamer refused = new ArchiveStreamer(
        new ByteArrayInputStream("\0\1no space\n".getBytes(StandardCharsets.UTF_8)), new ByteArrayOutputStream());
    try {
      refused.writeEntries(Collections.singletonMap("g.txt", new LocalFileEntry(dir.resolve("f.txt").toFile())));
      fail("the receiver's refusal was ignored");
    } catch (IOException e) {
      // The receiver's message becomes the text of the IOException.
      assertEquals("no space", e.getMessage());
    }
    streamer.close();
    assertFalse(streamer.isOpen());
  }
}
