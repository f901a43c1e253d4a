/*
 * Drives the main window's tab strip through its own links, listeners and hot keys, with each step
 * run on the event thread through CoreTest.onEdt. The app starts once for the class, and all tests
 * share its last window. Each test first calls tabs(n), which empties the strip and adds n fresh
 * tabs, so no test depends on what an earlier one left behind. The tests cover mouse selection,
 * dragging, duplicating, closing, row styles, key presses, background file loads, row wrapping,
 * the messages side panel and skin refresh on activation. Waits for background work poll from the
 * test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main window's tab strip, driven as the program joins it, on the event thread. */
public class TabsTest {
  /**
   * Set once in start and shared by every test; only the strip's contents are reset between tests.
   */
  static AppContext app;
  static MainWindow window;

  @BeforeClass
  public static void start() throws Exception {
    // onEdt runs the callable on the event thread and hands back its value, here the started
    // AppContext.
    app = CoreTest.onEdt(AppContext::start);
    // The last entry of the window list is taken as the window under test.
    window = app.getWindows().getLast();
  }

  /** Presses a key with Ctrl on the component, as the focus manager hands it to the program. */
  static void press(java.awt.Component on, int keyCode, char keyChar) {
    // The Ctrl-modified key event goes straight to a KeyDispatcher built on the app's hot keys, so
    // no real keyboard focus is needed; time and key location are left at zero and the default.
    new KeyDispatcher(app.hotKeys).dispatchKeyEvent(new java.awt.event.KeyEvent(on,
        java.awt.event.KeyEvent.KEY_PRESSED, 0, java.awt.event.InputEvent.CTRL_DOWN_MASK, keyCode, keyChar));
  }

  /** Empties the strip and adds n tabs with its "+" link. */
  static TabPanel tabs(int n) {
    TabPanel panel = window.getTabList();
    // Closing everything first makes tab numbers start at 1 whatever an earlier test left open.
    panel.closeAllTabs();
    for (int i = 0; i < n; i++)
      ((ActionLink) panel.addButton).doClick();
    // Lays the strip out so later steps can read sizes and screen positions of its rows.
    panel.validate();
    return panel;
  }

  @Test
  public void plusAddsTabsThatAreSelectedDraggedDuplicatedAndClosed() throws Exception {
    CoreTest.onEdt(() -> {
      TabPanel panel = tabs(3);
      // getTab counts from 1, so with three tabs getTab(3) is the last one added, and the next
      // assertion shows that this newest tab is the selected one.
      TabItem first = panel.getTab(1);
      TabItem third = panel.getTab(3);
      assertSame(third, panel.getCurrentTab());
      // The selected tab's content is shown as the tab box's first component.
      assertSame(third.getContent(), panel.getTabBox().getComponent(0));

      // Calls the handle's first mouse listener directly with a left-button press at (1,1) and a
      // click count of 1, as a click on the row would.
      first.getHandle().getMouseListeners()[0].mousePressed(new java.awt.event.MouseEvent(first.getHandle(),
          java.awt.event.MouseEvent.MOUSE_PRESSED, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false,
          java.awt.event.MouseEvent.BUTTON1));
      assertSame(first, panel.getCurrentTab());
      assertSame(first.getContent().button, window.getCurrentTabObject());

      // dropped on the right half of the last row, the first tab goes to the end
      ItemRow last = third.getHandle();
      Point drop = last.getLocationOnScreen();
      // The drop point lies two pixels in from the last row's right edge, halfway down, which is
      // on that row's right half.
      drop.translate(last.getWidth() - 2, last.getHeight() / 2);
      // The drag first goes 500 pixels below the drop point and only then onto it, so the drop
      // follows a move across the rows.
      RowMotionListener.drag(first.getHandle(), panel, new Point(drop.x, drop.y + 500));
      RowMotionListener.drag(first.getHandle(), panel, drop);
      HoverMouseListener.drop(first.getHandle(), panel, drop);
      // getIndex counts from 0 while getTab counts from 1, so index 2 here is the same tab that
      // getTab(3) returns below.
      assertEquals(2, first.getIndex());
      // the drag's windows are let go, so AWT can end with the last main window
      assertFalse(panel.getDropWindow().isDisplayable() || TabPanel.getPreviewWindow().isDisplayable());
      assertSame(first, panel.getTab(3));

      // The duplicate makes a fourth tab, and the assertions show it shares the first tab's
      // content object instead of holding a new one.
      TabItem copy = panel.duplicateTab(first, 3);
      assertEquals(4, panel.getTabs().size());
      assertSame(first.getContent(), copy.getContent());
      // Closing the duplicate returns the selection to the tab it was copied from.
      panel.closeTab(copy, false);
      assertSame(first, panel.getCurrentTab());
      panel.closeOthers(first);
      assertEquals(1, panel.getTabs().size());
      panel.closeAllTabs();
      assertEquals(0, panel.getTabs().size());
      // With the strip empty the window has no current tab object.
      assertNull(window.getCurrentTabObject());
      return null;
    });
  }

  @Test
  public void rowsShowHoverActiveAndCountStyles() throws Exception {
    CoreTest.onEdt(() -> {
      TabPanel panel = tabs(2);
      ItemRow active = panel.getTab(2).getHandle();
      ItemRow other = panel.getTab(1).getHandle();
      // The selected row paints highlightBackground, another row its plain background, and the
      // hover style switches that other row to idleBackground.
      assertEquals(active.highlightBackground, active.getBackground());
      assertEquals(other.background, other.getBackground());
      other.applyHoverStyle();
      assertEquals(other.idleBackground, other.getBackground());
      // The count label of the second row reads "2" and is on screen.
      assertEquals("2", active.countLabel.getText());
      assertTrue(active.countLabel.isShowing());
      return null;
    });
  }

  @Test
  public void closingTabsKeepsPreviousNextAndTheCurrentTabRight() throws Exception {
    CoreTest.onEdt(() -> {
      TabPanel panel = tabs(3);
      TabItem second = panel.getTab(2);
      // The third tab, added last, stays current after the first is closed; the second now sits
      // before it, so selectPrevious lands on the second.
      panel.closeTab(panel.getTab(1), false);
      panel.selectPrevious();
      assertSame(second, panel.getCurrentTab());
      panel.closeAllTabs();
      assertNull(panel.getCurrentTab());
      ((ActionLink) panel.addButton).doClick();
      // A tab added after closing all is a new object, not the closed second tab.
      assertNotSame(second, panel.getCurrentTab());
      return null;
    });
  }

  @Test
  public void hotKeysSwitchAndCloseTabsAndHideTheTabActions() throws Exception {
    CoreTest.onEdt(() -> {
      TabPanel panel = tabs(3);
      TabItem second = panel.getTab(2);
      // Starting from tab 3, Ctrl+PageUp moves to tab 2 and Ctrl+PageDown back to 3. Ctrl+1 then
      // picks tab 1, and Ctrl+W closes it, so the second tab moves up to position 1.
      press(panel, java.awt.event.KeyEvent.VK_PAGE_UP, java.awt.event.KeyEvent.CHAR_UNDEFINED);
      assertSame(second, panel.getCurrentTab());
      press(panel, java.awt.event.KeyEvent.VK_PAGE_DOWN, java.awt.event.KeyEvent.CHAR_UNDEFINED);
      assertSame(panel.getTab(3), panel.getCurrentTab());
      press(panel, java.awt.event.KeyEvent.VK_1, '1');
      assertSame(panel.getTab(1), panel.getCurrentTab());
      press(panel, java.awt.event.KeyEvent.VK_W, java.awt.event.KeyEvent.CHAR_UNDEFINED);
      assertEquals(2, panel.getTabs().size());
      assertSame(second, panel.getTab(1));
      // With the tools popup shown, Ctrl+M must hide it.
      window.tools.popup.showOver();
      press(panel, java.awt.event.KeyEvent.VK_M, java.awt.event.KeyEvent.CHAR_UNDEFINED);
      assertFalse(window.tools.popup.isVisible());
      return null;
    });
  }

  /** Waits up to fifteen seconds for the condition, checked on the event thread. */
  static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
    // 150 checks 100 ms apart give the fifteen seconds. The sleep runs on the test thread, so the
    // event thread stays free to finish the work being waited for.
    for (int i = 0; i < 150; i++) {
      if (CoreTest.onEdt(condition))
        return true;
      Thread.sleep(100);
    }
    return false;
  }

  @Test
  public void aFileOpensInItsTabInTheBackgroundAndReloads() throws Exception {
    // The temporary file is removed when the JVM exits; its first text is written as UTF-8.
    java.io.File file = java.io.File.createTempFile("tab", ".txt");
    file.deleteOnExit();
    java.nio.file.Files.write(file.toPath(), "first".getBytes("UTF-8"));
    ItemBuilder builder = CoreTest.onEdt(() -> {
      ItemBuilder b = (ItemBuilder) tabs(1).getTab(1).getContent();
      // This reload starts a background load for the new tab.
      b.button.reload();
      return b;
    });
    // the file's load is skipped while the first one runs
    assertTrue(waitFor(() -> !builder.button.running.get()));
    CoreTest.onEdt(() -> {
      builder.openFile(file, window);
      return null;
    });
    // The text shown must match the file, the tab title becomes the file name, and the item's
    // updatedAt is set above zero.
    assertTrue(waitFor(() -> builder.text.getText().equals("first")));
    assertEquals(file.getName(), CoreTest.onEdt(() -> builder.item.getTitle()));
    assertTrue(builder.button.item.updatedAt > 0);
    // The file is rewritten on disk, and a second reload must pick up the new text.
    java.nio.file.Files.write(file.toPath(), "second".getBytes("UTF-8"));
    CoreTest.onEdt(() -> {
      builder.button.reload();
      return null;
    });
    assertTrue(waitFor(() -> builder.text.getText().equals("second")));
  }

  @Test
  public void theStripGrowsLaterWhenItsRowsWrap() throws Exception {
    int oneRow = CoreTest.onEdt(() -> {
      tabs(1);
      window.validate();
      // This is the strip's height with a single tab, taken after the window has been laid out.
      return window.getTabList().getHeight();
    });
    CoreTest.onEdt(() -> tabs(20));
    // Twenty tabs must wrap into more rows: with a one-row height of 30 the strip has to exceed
    // 30*3/2 = 45 pixels. The window is validated on every poll because the growth can come after
    // the tabs are added.
    assertTrue(waitFor(() -> {
      window.validate();
      return window.getTabList().getHeight() > oneRow * 3 / 2;
    }));
  }

  @Test
  public void theMessagesSidePanelOpensSelectsAndRefreshesADocumentsTab() throws Exception {
    CoreTest.onEdt(() -> {
      app.getWindows().setCurrent(window);
      TabPanel panel = tabs(1);
      DocumentItem first = window.getCurrentTabObject().getItem();
      // Adds a message named "doc A" whose first argument is an empty string; the results table is
      // then filled from the app's messages.
      app.getMessages().add(new Message2("", "doc A"));
      PanelHost host = new PanelHost(window);
      host.results.setItems(app.getMessages().getItems());
      // With no row selected, Open tab adds nothing, so the strip keeps its single tab.
      new PrefixedTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      assertEquals(1, panel.getTabs().size());
      // Scans the model upward from the last row for "doc A", then converts that model row to a
      // view row for selection, since the table's view order may differ from the model's.
      int row = host.results.getModel().getRowCount() - 1;
      while (!host.results.getModel().itemAt(row).getName().equals("doc A"))
        row--;
      host.results.setRowSelectionInterval(host.results.convertRowIndexToView(row), host.results.convertRowIndexToView(row));

      new PrefixedTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      TabItem opened = panel.getCurrentTab();
      assertEquals("doc A", opened.getTitle());
      // After the first tab is reselected, Open tab on the same row selects the tab already open
      // for "doc A" and adds none.
      panel.selectTab(panel.getTab(1));
      new PrefixedTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      assertEquals(2, panel.getTabs().size());
      assertSame(opened, panel.getCurrentTab());

      // Open new tab always adds a tab, here a third one whose ColumnInfo content has code "doc
      // A".
      new PrefixedNewTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      assertEquals(3, panel.getTabs().size());
      assertEquals("doc A", ((ColumnInfo) panel.getCurrentTab().getContent()).getCode());
      // The first tab's item is marked changed; the refresh clears the flag and shows a
      // DialogController as the window's last owned window, which is then disposed.
      assertTrue(first.changed);
      new RefreshActionListener2(host.panel).actionPerformed(CoreTest.CLICK);
      assertFalse(first.changed);
      java.awt.Window dialog = window.getOwnedWindows()[window.getOwnedWindows().length - 1];
      assertTrue(dialog instanceof DialogController && dialog.isVisible());
      dialog.dispose();
      // with no tab left, Open new tab has no object to view and Open tab views a new one
      panel.closeAllTabs();
      new PrefixedNewTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      assertEquals(0, panel.getTabs().size());
      new PrefixedTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      assertEquals("doc A", panel.getCurrentTab().getTitle());
      new PrefixedNewTabListener(host.panel).actionPerformed(CoreTest.CLICK);
      assertEquals(2, panel.getTabs().size());
      host.dispose();
      return null;
    });
  }

  @Test
  public void activatingAWindowWithTabsRefreshesTheirSkin() throws Exception {
    CoreTest.onEdt(() -> {
      // With no tabs, activation leaves backgroundStyle untouched at null; once a tab exists, it
      // is set to the theme's tab style.
      TabPanel panel = tabs(0);
      panel.backgroundStyle = null;
      new ActivationListener(window).windowActivated(null);
      assertNull(panel.backgroundStyle);
      tabs(1);
      new ActivationListener(window).windowActivated(null);
      assertSame(app.getTheme().getTabStyle(), panel.backgroundStyle);
      return null;
    });
  }
}
