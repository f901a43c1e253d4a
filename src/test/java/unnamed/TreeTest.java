/*
 * Tests the folder tree in the side panel of a main window against a fresh temporary projects
 * folder. Before each test, setup creates alpha (holding the folder beta and the file notes.txt),
 * gamma, readme.md and .hidden, points RenderConfig.defaultPath and Limits.projectsDir at that
 * folder, starts a new app, and takes the SearchPanel from the last window's content pane. Helpers
 * find tree nodes through the tree's nodesByPath map, keyed by absolute path, and list a node's
 * children by file name. The tests cover filtering, expand all, hidden entries, opening nodes in
 * sessions, frames and tabs, copy, cut, paste and reload, the row button, scrolling back to the
 * selection, preferences pages and read-only options.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.CoreTest.CLICK;
import static unnamed.CoreTest.onEdt;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The side panel's folder tree in a main window, on a projects folder of the test's own. */
public class TreeTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  File root;
  SearchPanel panel;

  @Before
  public void start() throws Exception {
    // The rule gives every test its own root and deletes it afterwards, so file changes in one
    // test never reach another.
    root = folder.getRoot();
    new File(root, "alpha/beta").mkdirs();
    new File(root, "gamma").mkdirs();
    Files.write(new File(root, "alpha/notes.txt").toPath(), "note".getBytes());
    Files.write(new File(root, "readme.md").toPath(), "readme".getBytes());
    new File(root, ".hidden").createNewFile();
    // Both paths are set before the app starts, and the assertions show the new window's tree is
    // built on this folder.
    RenderConfig.defaultPath = root.getPath();
    Limits.projectsDir = root.getPath();
    panel = onEdt(() -> {
      MainWindow window = AppContext.start().getWindows().getLast();
      // Returns the first SearchPanel among the content pane's direct children, or null when there
      // is none.
      for (Component c : window.getContentPane().getComponents())
        if (c instanceof SearchPanel)
          return (SearchPanel) c;
      return null;
    });
  }

  static List<String> names(DefaultMutableTreeNode node) {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < node.getChildCount(); i++)
      names.add(((FileNode) node.getChildAt(i)).getFile().getName());
    return names;
  }

  DefaultMutableTreeNode node(String path) {
    // Looks the node up by the absolute path under root; a path the tree has not loaded gives
    // null.
    return panel.folderView.tree.nodesByPath.get(new File(root, path).getAbsolutePath());
  }

  void select(String path) {
    panel.folderView.tree.setSelectionPath(panel.folderView.tree.getPathForNode(node(path)));
  }

  @Test
  public void browseFilterExpandAllAndShowHiddenEntries() throws Exception {
    onEdt(() -> {
      SearchTree tree = panel.folderView.tree;
      // The .hidden entry is left out until hidden entries are turned on.
      assertEquals(Arrays.asList("alpha", "gamma", "readme.md"), names(tree.root));
      // Typing "not" switches the panel to its search view, which keeps only alpha and, under it,
      // the matching notes.txt.
      panel.searchField.setText("not");
      assertTrue(panel.searchActive && panel.searchView.getParent() == panel);
      assertEquals(Arrays.asList("alpha"), names(panel.searchView.tree.root));
      assertEquals(Arrays.asList("notes.txt"), names((DefaultMutableTreeNode) panel.searchView.tree.root.getChildAt(0)));
      new ClearTextListener(panel).actionPerformed(CLICK);
      assertTrue(!panel.searchActive && panel.folderView.getParent() == panel);
      new ExpandAllListener(panel).actionPerformed(CLICK);
      assertEquals(6, tree.getRowCount());
      // An unchecked box turns hidden entries on and a checked one turns them off again.
      new CheckboxToggleListener(panel, new JCheckBox()).actionPerformed(CLICK);
      assertTrue(names(tree.root).contains(".hidden"));
      new CheckboxToggleListener(panel, new JCheckBox("", true)).actionPerformed(CLICK);
      assertFalse(names(tree.root).contains(".hidden"));
      return null;
    });
  }

  @Test
  public void openFolderSessionDocumentWindowAndTabFromNodes() throws Exception {
    onEdt(() -> {
      // With a file selected, the folder session opens on the file's folder, alpha.
      select("alpha/notes.txt");
      panel.openFolderSession();
      FolderSession session = (FolderSession) lastFrame();
      assertEquals(new File(root, "alpha"), session.folder);
      select("readme.md");
      new OpenButtonListener(panel).actionPerformed(CLICK);
      assertEquals("readme", ((DocumentFrame) lastFrame()).text.getText());
      TreePopupMenu menu = new TreePopupMenu(panel.folderView.tree, node("readme.md"), panel.treeController, false, false);
      new OpenEditorAction(menu).actionPerformed(CLICK);
      DocumentFrame frame = (DocumentFrame) lastFrame();
      // Closing disposes the frame; the same menu action then shows that same frame object again
      // with the file's text.
      frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING));
      assertFalse(frame.isDisplayable());
      new OpenEditorAction(menu).actionPerformed(CLICK);
      assertSame(frame, lastFrame());
      assertTrue(frame.isShowing() && frame.text.getText().equals("readme"));
      return null;
    });
    ItemBuilder tab = onEdt(() -> {
      MainWindow window = panel.treeController.getMainWindow();
      // The task runs directly on the event thread with two null arguments and opens readme.md as
      // the window's active editor tab, whose text loads in the background.
      new OpenNodeTask(null, null, (TreeFileEntry) node("readme.md").getUserObject(), window).run();
      return (ItemBuilder) window.tabList.getActiveEditor();
    });
    awaitText(tab, "readme");
    Files.write(new File(root, "readme.md").toPath(), "changed".getBytes());
    // The commands are built on the tab's text, and their view is set to its button before the
    // reload listener uses them.
    EditorCommands commands = new EditorCommands(tab.text);
    commands.view = tab.button;
    onEdt(() -> {
      new ReloadListener(commands, tab.button).actionPerformed(CLICK);
      return null;
    });
    awaitText(tab, "changed");
    onEdt(() -> {
      // Opening the tab in a window adds no Frame, yet the last frame shows readme.md, so an
      // existing frame is reused.
      int frames = java.awt.Frame.getFrames().length;
      new OpenWindowListener(tab.button).actionPerformed(CLICK);
      assertEquals(frames, java.awt.Frame.getFrames().length);
      assertTrue(lastFrame().isVisible() && lastFrame().getTitle().endsWith("readme.md"));
      return null;
    });
  }

  /** Waits for the tab's background load. */
  static void awaitText(ItemBuilder tab, String text) throws Exception {
    // Polls up to 100 times, 50 ms apart, so for about five seconds, then asserts so that a
    // timeout reports the text actually shown.
    for (int i = 0; i < 100 && !onEdt(() -> tab.text.getText()).equals(text); i++)
      Thread.sleep(50);
    assertEquals(text, onEdt(() -> tab.text.getText()));
  }

  static java.awt.Frame lastFrame() {
    // Frame.getFrames lists every frame the application has created, disposed ones included, so
    // the last entry is the newest frame.
    java.awt.Frame[] frames = java.awt.Frame.getFrames();
    return frames[frames.length - 1];
  }

  @Test
  public void contextMenuCopiesCutsPastesAndReloadsAndTheRowButtonFollowsThePointer() throws Exception {
    onEdt(() -> {
      SearchTree tree = panel.folderView.tree;
      select("alpha");
      TreePopupMenu menu = new TreePopupMenu(tree, node("alpha"), panel.treeController, false, false);
      // Copy alpha, then paste it onto the selected gamma; the checks run in a later event-thread
      // call, after this one returns.
      new TreeCopyAction(menu).actionPerformed(CLICK);
      select("gamma");
      new TreePasteAction(menu).actionPerformed(CLICK);
      return null;
    });
    onEdt(() -> {
      assertTrue(new File(root, "gamma/alpha/notes.txt").exists());
      assertEquals(Arrays.asList("alpha"), names(node("gamma")));
      select("readme.md");
      TreePopupMenu menu = new TreePopupMenu(panel.folderView.tree, node("readme.md"), panel.treeController, false, false);
      // Cut followed by paste moves readme.md into gamma and removes the original.
      new TreeCutAction(menu).actionPerformed(CLICK);
      select("gamma");
      new TreePasteAction(menu).actionPerformed(CLICK);
      assertTrue(new File(root, "gamma/readme.md").exists() && !new File(root, "readme.md").exists());
      // A file made outside the app shows up only after Reload folder; the menu is built on
      // notes.txt, and its folder alpha gains later.txt.
      new File(root, "alpha/later.txt").createNewFile();
      new TreeReloadFolderAction(new TreePopupMenu(panel.folderView.tree, node("alpha/notes.txt"), panel.treeController, false, false))
          .actionPerformed(CLICK);
      assertTrue(names(node("alpha")).contains("later.txt"));
      SearchTree tree = panel.folderView.tree;
      Rectangle row = tree.getRowBounds(1);
      // A pointer move into row 1 shows the row button, bound to that row's node.
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0, row.x + 2, row.y + 2, 0, false));
      assertTrue(panel.folderView.button.isVisible());
      assertSame(tree.getNodeForRow(1), panel.folderView.button.node);
      tree.setSelectionRow(2);
      // With row 2 selected, clicking the row button selects row 1's node alone; the popup it
      // opens is then hidden.
      panel.folderView.button.doClick();
      tree.popupMenu.setVisible(false);
      assertEquals(Arrays.asList(tree.getNodeForRow(1)), tree.getSelectedNodes());
      return null;
    });
  }

  @Test
  public void showSelectedScrollsTheTreeBackToTheSelection() throws Exception {
    // Forty extra folders make the tree tall enough that row 1 can scroll out of view.
    for (int i = 0; i < 40; i++)
      new File(root, "folder" + i).mkdirs();
    Rectangle alpha = onEdt(() -> {
      SearchTree tree = panel.folderView.tree;
      tree.refresh();
      select("alpha");
      tree.scrollRectToVisible(tree.getRowBounds(tree.getRowCount() - 1));
      assertFalse(tree.getVisibleRect().intersects(tree.getRowBounds(1)));
      // The action comes from a menu built on gamma, yet it scrolls back to the selected alpha;
      // row 1's bounds are read here and checked in a later call.
      new PopupShowAction(new TreePopupMenu(tree, node("gamma"), panel.treeController, false, false)).actionPerformed(CLICK);
      return tree.getRowBounds(1);
    });
    assertTrue(onEdt(() -> panel.folderView.tree.getVisibleRect().intersects(alpha)));
  }

  @Test
  public void thePreferencesPageTreeShowsTheChosenPage() throws Exception {
    onEdt(() -> {
      PreferencesDialog preferences = panel.treeController.getMainWindow().tools.preferences();
      // The dialog opens on the settings page, row 2 shows the mode page, and clearing the
      // selection keeps the page last shown.
      assertTrue(preferences.settingsPanel.isVisible() && !preferences.modePanel.isVisible());
      preferences.tree.setSelectionRow(2);
      assertTrue(preferences.modePanel.isVisible() && !preferences.settingsPanel.isVisible());
      preferences.tree.clearSelection();
      assertTrue(preferences.modePanel.isVisible());
      return null;
    });
  }

  @Test
  public void treeOptionsMakeTheSelectionReadOnlyAndWritableAgain() throws Exception {
    onEdt(() -> {
      select("gamma");
      new ShowOptionsListener(panel).actionPerformed(CLICK);
      java.awt.Window[] owned = panel.treeController.getMainWindow().getOwnedWindows();
      // The options dialog is the main window's last owned window.
      ProjectSession options = (ProjectSession) owned[owned.length - 1];
      assertTrue(options.isVisible());
      new EnableTreeOptionListener(options).actionPerformed(CLICK);
      assertTrue(ProjectSession.isReadOnly(new File(root, "gamma")));
      // Enabling the option makes gamma read-only and shows "yes" in the first panel's row 0,
      // column 1.
      assertEquals("yes", options.firstPanel.getModel().getValueAt(0, 1));
      new DisableTreeOptionListener(options).actionPerformed(CLICK);
      assertFalse(ProjectSession.isReadOnly(new File(root, "gamma")));
      new HideTreeDialogListener(options).actionPerformed(CLICK);
      assertFalse(options.isVisible());
      // A session on an empty node list reports in its status that nothing is selected.
      ProjectSession none = new ProjectSession(panel.folderView.tree, new ArrayList<DefaultMutableTreeNode>());
      new EnableTreeOptionListener(none).actionPerformed(CLICK);
      assertEquals("No entry selected in the folder tree", none.status.getText());
      return null;
    });
  }

  @Test
  public void emptiedStringTableLeavesTheSidePanelItsEmptyTexts() throws Exception {
    assertNotNull(panel);
    assertEquals("", panel.filterCombo.getItemAt(0));
    // The filter combo holds six items, the first an empty string.
    assertEquals(6, panel.filterCombo.getItemCount());
  }
}
