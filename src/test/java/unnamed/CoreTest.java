/*
 * Starts the application once on the event thread and checks how main windows are registered,
 * placed and closed, the Create action on a tab, and Base64 round trips. Every step that touches
 * Swing goes through onEdt, which runs it with invokeAndWait and hands back its result. The tests
 * share one started AppContext and its window registry, so a test that closes every window opens a
 * new current one before it ends.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start, the main window's life and the core actions, run on the event thread. */
public class CoreTest {
  static AppContext app;

  /**
   * Runs the call on the event thread and waits; a checked exception is kept and thrown again
   * here, while an Error such as a failed assertion reaches the caller from invokeAndWait as an
   * InvocationTargetException.
   */
  static <T> T onEdt(Callable<T> call) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(call.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null)
      throw failure.get();
    return result.get();
  }

  /**
   * One shared event passed to each action's actionPerformed in place of a real click.
   */
  static final ActionEvent CLICK = new ActionEvent("test", ActionEvent.ACTION_PERFORMED, "");

  @BeforeClass
  public static void start() throws Exception {
    // Runs once before all tests; the tests below reach the same instance through
    // AppContext.getInstance().
    app = onEdt(AppContext::start);
  }

  @Test
  public void startShowsARegisteredMainWindow() throws Exception {
    // The first window is the one with the smallest key in the registry's map.
    MainWindow first = onEdt(() -> app.getWindows().copyMap().get(java.util.Collections.min(app.getWindows().copyMap().keySet())));
    assertNotNull(first);
    assertTrue(first.isVisible());
    assertSame(app, AppContext.getInstance());
  }

  @Test
  public void newWindowIsCentredOnTheLastActiveOneAndBothAreVisited() throws Exception {
    MainWindow[] windows = onEdt(() -> {
      MainWindow last = app.getWindows().addNew();
      // This known location is where the added window must end up.
      last.setLocation(50, 60);
      last.showWindow();
      app.getWindows().setCurrent(last);
      MainWindow added = app.getWindows().add(false);
      // The window from add(false) must become visible through ShowFrameAction, as checked below.
      new ShowFrameAction(added.tools, added).actionPerformed(CLICK);
      return new MainWindow[] { last, added };
    });
    onEdt(() -> {
      assertTrue(windows[1].isVisible());
      assertEquals(windows[0].getLocation(), windows[1].getLocation());
      ArrayList<MainWindow> seen = new ArrayList<MainWindow>();
      // forEach must visit both windows, the one from addNew and the one from add.
      app.getWindows().forEach(seen::add);
      assertTrue(seen.containsAll(java.util.Arrays.asList(windows)));
      return null;
    });
  }

  @Test
  public void closingAWindowDisposesAndUnregistersIt() throws Exception {
    onEdt(() -> {
      AirRegistry registry = app.getWindows();
      MainWindow window = registry.addNew();
      window.showWindow();
      registry.setCurrent(window);
      // The count before quitApp, which must drop by exactly one.
      int count = registry.count();
      window.quitApp();
      assertEquals(count - 1, registry.count());
      assertFalse(window.isDisplayable());
      assertFalse(registry.getLast() == window);
      return null;
    });
  }

  @Test
  public void closingTheLastWindowDisposesTheOwnerlessDialogsToo() throws Exception {
    onEdt(() -> {
      AirRegistry registry = app.getWindows();
      MainWindow window = registry.addNew();
      window.showWindow();
      window.tools.build.showDialog();
      window.tools.build.hideDialog();
      // Quitting every registered window must leave no displayable window at all, including the
      // build dialog that was shown and hidden.
      for (MainWindow open : registry.copyMap().values())
        open.quitApp();
      for (Window left : Window.getWindows())
        assertFalse(left.getName(), left.isDisplayable());
      // the other tests go on with a main window, as after the start
      registry.setCurrent(registry.addNew());
      registry.getCurrent().showWindow();
      return null;
    });
  }

  @Test
  public void createOpensTheDialogOfTheCurrentTab() throws Exception {
    DocumentItem item = new DocumentItem();
    Window dialog = onEdt(() -> {
      MainWindow window = app.getWindows().addNew();
      window.showWindow();
      app.getWindows().setCurrent(window);
      ItemBuilder tab = new ItemBuilder();
      tab.button.item = item;
      window.tabList.addTabSelected(tab, "");
      window.tools.popup.showOver();
      new CreateAction(window.tools, window.tools.popup).actionPerformed(CLICK);
      assertFalse(window.tools.popup.isVisible());
      // The dialog is expected as the window's second owned window.
      return window.getOwnedWindows()[1];
    });
    assertTrue(dialog instanceof DialogController && dialog.isVisible());
    // Creating also stamps the tab's item with an update time.
    assertTrue(item.updatedAt > 0);
    onEdt(() -> {
      dialog.dispose();
      return null;
    });
  }

  @Test
  public void emptiedStringTableStillLetsBase64RoundTrip() throws Exception {
    byte[] bytes = "any carnal pleas".getBytes("UTF-8");
    byte[] encoded = Base64Coder.encodeBase64(bytes);
    assertEquals("YW55IGNhcm5hbCBwbGVhcw==", new String(encoded, "US-ASCII"));
    assertArrayEquals(bytes, Base64Coder.decodeBase64(encoded));
    assertEquals("", Base64Coder.ENCODING);
  }
}
