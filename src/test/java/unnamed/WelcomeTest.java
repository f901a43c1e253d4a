/*
 * Tests the welcome tab's recent-files list, the file chooser, account browsing, auto-save and
 * closing the app. One app is started for the class on a temporary projects home, where two
 * projects, alpha and then beta, are created whose file paths the tests use. Listeners are fired
 * directly instead of through real input. A dialog opened by a click is answered by a task posted
 * with invokeLater just before that click; choose and login then act on whichever matching dialog
 * is visible when the task runs. Chooser tests wait for queued listings with empty onEdt calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.CoreTest.CLICK;
import static unnamed.CoreTest.onEdt;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The welcome tab's recent files, its chooser, the auto-save and closing the app. */
public class WelcomeTest {
  @ClassRule
  public static TemporaryFolder home = new TemporaryFolder();

  static AppContext app;
  /**
   * File paths of the two projects created in start; beta is created last.
   */
  static String alpha, beta;

  @BeforeClass
  public static void start() throws Exception {
    Limits.projectsDir = home.getRoot().getPath();
    app = onEdt(AppContext::start);
    alpha = ProjectsTest.create(app.getFolderManager(), Limits.projectsDir, "alpha").getFilePath();
    beta = ProjectsTest.create(app.getFolderManager(), Limits.projectsDir, "beta").getFilePath();
  }

  static void release(RecentFileMenuItem item) {
    // Sends a left-button release at (1,1) with a click count of 1, and only to the label's
    // RecentFileClickListener instances.
    for (MouseListener listener : item.label.getMouseListeners())
      if (listener instanceof RecentFileClickListener)
        listener.mouseReleased(new MouseEvent(item.label, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false,
            MouseEvent.BUTTON1));
  }

  @Test
  public void clickingARecentFileOpensItAndTheAutoSaveRecordsIt() throws Exception {
    RecentFilesPanel panel = onEdt(() -> app.getMainWindow().showWelcome().recentFiles);
    // The most recent entry comes first, so beta, created last, leads. Releasing alpha's item
    // moves it to the front, shows its absolute path, and makes it the first item and popup
    // component 1.
    assertEquals(List.of(beta, alpha), panel.recentList.paths);
    onEdt(() -> {
      release(panel.findItem(alpha));
      return null;
    });
    assertEquals(List.of(alpha, beta), panel.recentList.paths);
    assertEquals(new File(alpha).getAbsolutePath(), panel.pathLabel.getText());
    assertSame(panel.findItem(alpha), panel.items.get(0));
    assertSame(panel.findItem(alpha), panel.popup.getComponent(1));

    DocumentItem project = app.getFolderManager().getProjectByPath(alpha);
    // Opening the project marks it changed; saveChanged clears the flag, writes its lastOpened
    // into the project file, and records it as the first saved entry.
    assertTrue(project.changed);
    onEdt(() -> {
      app.autoSaver.saveChanged();
      return null;
    });
    assertFalse(project.changed);
    assertTrue(Utils.readText(alpha).contains("\"lastOpened\":" + project.lastOpened));
    assertSame(project, app.autoSaver.saved.get(0).item);
  }

  @Test
  public void theChooserMovesTheChosenFileToTheFrontAndCancelKeepsTheList() throws Exception {
    // A panel on a list of its own, holding only beta, so the app's recent list is left alone.
    RecentFilesPanel panel = onEdt(() -> new RecentFilesPanel(new RecentFileList(List.of(beta))));
    File other = home.newFile("other");
    onEdt(() -> {
      // The chooser is cancelled this time, so the list stays as it was.
      SwingUtilities.invokeLater(() -> choose(null));
      panel.findItem(beta).choose.doClick();
      assertEquals(List.of(beta), panel.recentList.paths);
      // after the chooser's listing, which it posts when it opens
      SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(() -> choose(other)));
      panel.findItem(beta).choose.doClick();
      return null;
    });
    // OK on the new file puts it ahead of beta, makes it the first history entry and leaves the
    // popup with two components.
    assertEquals(List.of(other.getPath(), beta), panel.recentList.paths);
    assertEquals(other.getPath(), panel.history.get(0));
    assertEquals(2, panel.popup.getComponentCount());
  }

  /** In the open chooser: OK on the file, or Cancel where there is none. */
  static void choose(File file) {
    // Checks every window for a visible ChooserDialog; Cancel must leave no selected path.
    for (Window window : Window.getWindows())
      if (window instanceof ChooserDialog && window.isVisible()) {
        ChooserDialog dialog = (ChooserDialog) window;
        if (file == null) {
          button(dialog, "Cancel").doClick();
          assertNull(dialog.getSelectedPath());
          return;
        }
        dialog.table.selectPath(file.getPath());
        button(dialog, "OK").doClick();
      }
  }

  static JButton button(ChooserDialog dialog, String text) {
    // Searches the buttons of the content pane's second component by text, casting each child to
    // JButton; no match gives null.
    for (Component button : ((JPanel) dialog.getContentPane().getComponent(1)).getComponents())
      if (((JButton) button).getText().equals(text))
        return (JButton) button;
    return null;
  }

  /** A chooser, its listing shown, on a folder of its own: a.txt and sub, which holds inner.txt. */
  static ChooserDialog chooser(String name) throws Exception {
    // TemporaryFolder.newFolder fails on a name that already exists, so each test passes its own
    // name.
    File folder = home.newFolder(name);
    new File(folder, "a.txt").createNewFile();
    new File(folder, "sub").mkdir();
    new File(folder, "sub/inner.txt").createNewFile();
    ChooserDialog dialog = onEdt(() -> new ChooserDialog(null, "Choose", folder.getPath()));
    // The empty call returns only after tasks queued ahead of it on the event thread have run,
    // such as the listing the chooser posts when it opens.
    onEdt(() -> null);
    return dialog;
  }

  /** Selects the entry of the shown folder by name, acts, and waits for the listing that may follow. */
  static void act(ChooserDialog dialog, String name, Runnable action) throws Exception {
    onEdt(() -> {
      dialog.table.clearSelection();
      // The selected path is the shown folder plus "/" and the name; a null name leaves nothing
      // selected.
      if (name != null)
        dialog.table.selectPath(shown(dialog) + "/" + name);
      action.run();
      return null;
    });
    onEdt(() -> null);
  }

  static String shown(ChooserDialog dialog) {
    return dialog.browser.treeView.selection.getCurrentFolder().getPath();
  }

  @Test
  public void chooseTakesTheShownFolderOrTheSelectedEntry() throws Exception {
    ChooserDialog dialog = chooser("choose");
    // With nothing selected, Choose takes the shown folder; with a.txt selected, it takes the file
    // and approves.
    act(dialog, null, button(dialog, "Choose")::doClick);
    assertEquals(home.getRoot() + "/choose", dialog.getSelectedPath());
    act(dialog, "a.txt", button(dialog, "Choose")::doClick);
    assertEquals(home.getRoot() + "/choose/a.txt", dialog.getSelectedPath());
    assertEquals(ChooserDialog.APPROVE, dialog.getResult());
  }

  @Test
  public void okEntersASelectedFolderAndTakesASelectedFileButNothingWithoutASelection() throws Exception {
    ChooserDialog dialog = chooser("ok");
    // OK with no selection does nothing. OK on the folder sub enters it while the result stays
    // CANCEL, and OK on a file approves it.
    act(dialog, null, button(dialog, "OK")::doClick);
    act(dialog, "sub", button(dialog, "OK")::doClick);
    assertEquals(home.getRoot() + "/ok/sub", shown(dialog));
    assertEquals(ChooserDialog.CANCEL, dialog.getResult());
    act(dialog, "inner.txt", button(dialog, "OK")::doClick);
    assertEquals(home.getRoot() + "/ok/sub/inner.txt", dialog.getSelectedPath());
    assertEquals(ChooserDialog.APPROVE, dialog.getResult());
  }

  @Test
  public void aDoubleClickSubmitsTheChooserEnteringAFolderOrTakingAFile() throws Exception {
    ChooserDialog dialog = chooser("double");
    Runnable doubleClick = () -> {
      // Sends a left-button release with a click count of 2, and only to the table's
      // DoubleClickListener instances.
      for (MouseListener listener : dialog.table.getMouseListeners())
        if (listener instanceof DoubleClickListener)
          listener.mouseReleased(new MouseEvent(dialog.table, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 2, false,
              MouseEvent.BUTTON1));
    };
    act(dialog, "sub", doubleClick);
    assertEquals(home.getRoot() + "/double/sub", shown(dialog));
    act(dialog, "inner.txt", doubleClick);
    assertEquals(home.getRoot() + "/double/sub/inner.txt", dialog.getSelectedPath());
    assertEquals(ChooserDialog.APPROVE, dialog.getResult());
  }

  @Test
  public void browsePicksAnAccountAndABlankNameLeavesTheFieldAsItWas() throws Exception {
    // The account panel comes from a session built on a tree with null arguments and an empty node
    // list.
    AccountPanel panel = onEdt(() -> new ProjectSession(new SearchTree(null, null, false),
        new java.util.ArrayList<javax.swing.tree.DefaultMutableTreeNode>()).firstPanel);
    onEdt(() -> {
      // The first login enters "alice" into the field; the second, with a blank name, leaves the
      // field as it was and the account null.
      SwingUtilities.invokeLater(() -> login("alice"));
      new BrowseActionListener(panel).actionPerformed(CLICK);
      SwingUtilities.invokeLater(() -> login(" "));
      new BrowseActionListener(panel).actionPerformed(CLICK);
      return null;
    });
    assertNull(panel.account);
    assertEquals("alice", panel.accountField.getText());
  }

  static void login(String name) {
    for (Window window : Window.getWindows())
      if (window instanceof LoginDialog && window.isVisible()) {
        ((LoginDialog) window).name.setText(name);
        ((LoginDialog) window).getRootPane().getDefaultButton().doClick();
      }
  }

  @Test
  public void closeTheAppClosesEveryWindow() throws Exception {
    onEdt(() -> {
      // A second window is added before the close action, which must leave no windows open.
      app.getWindows().add(false);
      new CloseAction(null).actionPerformed(CLICK);
      return null;
    });
    assertEquals(0, app.getWindows().count());
  }
}
