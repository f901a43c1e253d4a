/*
 * Tests the messages window opened once over the main window, with the saved-messages file moved
 * to a new temporary path. Three messages are sent first so the popup has rows to rank. The host
 * window, panel, popup and message line are kept in static fields that every test shares, and
 * messages sent or deleted in one test stay for the next. Before each test, the popup is cancelled
 * and the event queue drained. Keys and mouse events are passed straight to the components'
 * listeners, so the tests need neither focus nor real input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Robot;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messages window as the Window menu opens it: the message line's popup of saved messages
 * and its keys, the entry popup of a configuration page, and the fuzzy score they rank by.
 */
public class PopupsTest {
  static PanelHost host;
  static OwnerPanel panel;
  static MessengerPanel selection;
  static MessageInputPanel popup;
  static PathField line;

  @BeforeClass
  public static void start() throws Exception {
    // createTempFile reserves a unique name and delete removes the file, so only the path is used
    // and no file is there when sending starts.
    AppContext.messagesFile = File.createTempFile("messages", ".txt");
    AppContext.messagesFile.delete();
    if (AppContext.getInstance() == null)
      CoreTest.onEdt(AppContext::start);
    host = CoreTest.onEdt(() -> {
      PanelHost window = new PanelHost(AppContext.getInstance().getMainWindow());
      window.open();
      return window;
    });
    panel = host.panel;
    selection = panel.selection;
    popup = selection.popup;
    line = panel.inputField.getTextField();
    // Each message is sent through the panel's send listener on the event thread, so it lands in
    // the app's messages and in the file checked below.
    for (String text : new String[] {"hello world", "deploy the server", "check the logs"})
      CoreTest.onEdt(() -> {
        line.setText(text);
        new SendActionListener(panel).actionPerformed(CoreTest.CLICK);
        return null;
      });
  }

  @Before
  public void closed() throws Exception {
    CoreTest.onEdt(() -> {
      popup.cancel();
      return null;
    });
    idle();
  }

  /** Waits until the tasks queued on the event thread have run. */
  static void idle() throws Exception {
    // The sleep gives timers and other threads time to post their work. The empty onEdt call then
    // returns only after everything already queued has run.
    Thread.sleep(50);
    CoreTest.onEdt(() -> null);
  }

  static Message2 bestRow() {
    // The best match is taken from the last row, so the ranking puts the highest score at the
    // bottom.
    return popup.listModel.itemAt(popup.listModel.getRowCount() - 1);
  }

  static String selected() {
    return popup.listModel.itemAt(popup.table.getSelectedRow()).getText();
  }

  static String newest() {
    // Item 0 of the app's messages is where the tests expect the most recent send.
    return AppContext.getInstance().getMessages().getItems().get(0).getText();
  }

  /** Presses the key in the component as its key listeners see it. */
  static void key(Component target, int code, int modifiers) {
    // Only a KEY_PRESSED event with no character is made, and it goes straight to the key
    // listeners. No typed or released event follows.
    KeyEvent event = new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
        modifiers, code, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener listener : target.getKeyListeners())
      listener.keyPressed(event);
  }

  static void key(Component target, int code) {
    key(target, code, 0);
  }

  @Test
  public void sentMessagesAreSavedAndRankedByTheFilter() throws Exception {
    List<String> saved = Files.readAllLines(AppContext.messagesFile.toPath());
    assertTrue(saved.containsAll(Arrays.asList("hello world", "deploy the server", "check the logs")));
    CoreTest.onEdt(() -> {
      // Misspelled, shortened queries must still rank the intended message best.
      popup.inputField.setText("deploy srv");
      assertEquals("deploy the server", bestRow().getText());
      popup.inputField.setText("chek log");
      assertEquals("check the logs", bestRow().getText());
      popup.inputField.setText("");
      return null;
    });
  }

  @Test
  public void upRanksByTheLineAndEnterSendsTheSelectedMessage() throws Exception {
    CoreTest.onEdt(() -> {
      // UP opens the popup ranked by the line's text and selects the best row, the bottom one. A
      // second UP moves one row up, DOWN moves back, and ENTER sends the selected message and
      // empties the line.
      line.setText("helo wrld");
      key(line, KeyEvent.VK_UP);
      assertTrue(popup.isVisible());
      assertEquals("hello world", selected());
      key(line, KeyEvent.VK_UP);
      int moved = popup.table.getSelectedRow();
      assertEquals(popup.table.getRowCount() - 2, moved);
      key(line, KeyEvent.VK_DOWN);
      assertEquals("hello world", selected());
      key(line, KeyEvent.VK_ENTER);
      return null;
    });
    idle();
    assertFalse(popup.isVisible());
    assertTrue(selection.log.getText().endsWith("all: hello world\n"));
    assertEquals("hello world", newest());
    assertEquals("", line.getText());
  }

  @Test
  public void escHidesKeepingTheLineAndCtrlCClearsIt() throws Exception {
    // The log is captured so the end of the test can show that neither Escape nor Ctrl+C sent
    // anything.
    String log = selection.log.getText();
    CoreTest.onEdt(() -> {
      line.setText("chek");
      key(line, KeyEvent.VK_UP);
      key(line, KeyEvent.VK_ESCAPE);
      return null;
    });
    idle();
    assertFalse(popup.isVisible());
    assertEquals("chek", line.getText());
    CoreTest.onEdt(() -> {
      key(line, KeyEvent.VK_UP);
      key(line, KeyEvent.VK_C, KeyEvent.CTRL_MASK);
      return null;
    });
    idle();
    assertFalse(popup.isVisible());
    assertEquals("", line.getText());
    assertEquals(log, selection.log.getText());
  }

  @Test
  public void aClickOnARowActsAsEnter() throws Exception {
    CoreTest.onEdt(() -> {
      line.setText("deploy");
      key(line, KeyEvent.VK_UP);
      // A left-button release at (5, 5) in the table, which is inside its first row. The longer
      // sleep below gives the click's action time to run before idle drains the queue.
      MouseEvent release = new MouseEvent(popup.table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1,
          false, MouseEvent.BUTTON1);
      for (java.awt.event.MouseListener listener : popup.table.getMouseListeners())
        listener.mouseReleased(release);
      return null;
    });
    Thread.sleep(200);
    idle();
    assertEquals("deploy the server", newest());
    assertTrue(selection.log.getText().endsWith("all: deploy the server\n"));
  }

  @Test
  public void anOutsideClickHidesAndFocusLossCommitsTheSelectedRow() throws Exception {
    CoreTest.onEdt(() -> {
      key(line, KeyEvent.VK_UP);
      // A press on the log lies outside the popup, so the popup must hide. Losing focus afterwards
      // must send the selected row, adding exactly one log line.
      new OutsideClickListener(popup).eventDispatched(new MouseEvent(selection.log,
          MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
      return null;
    });
    idle();
    assertFalse(popup.isVisible());
    String log = selection.log.getText();
    CoreTest.onEdt(() -> {
      line.setText("check");
      key(line, KeyEvent.VK_UP);
      new PopupFocusListener(popup).focusLost(new FocusEvent(popup.inputField, FocusEvent.FOCUS_LOST));
      return null;
    });
    idle();
    assertFalse(popup.isVisible());
    assertEquals(log + "all: check the logs\n", selection.log.getText());
  }

  @Test
  public void theMouseLeavingThePopupHidesItAfterADelay() throws Exception {
    // Moves the real pointer to the screen corner so it is not over the popup. The exit handler
    // leaves the popup visible at first and hides it within 400 ms.
    new Robot().mouseMove(0, 0);
    CoreTest.onEdt(() -> {
      key(line, KeyEvent.VK_UP);
      new MouseExitHandler(popup.contentPanel).mouseExited(null);
      assertTrue(popup.isVisible());
      return null;
    });
    Thread.sleep(400);
    idle();
    assertFalse(popup.isVisible());
  }

  @Test
  public void applyResetAndDisableActOnTheLine() throws Exception {
    CoreTest.onEdt(() -> {
      // "srv" selects "deploy the server", and Apply copies it into the line. After Disable, Send
      // adds nothing to the log. Reset clears the log, and the next Send logs the line.
      line.setText("srv");
      key(line, KeyEvent.VK_UP);
      key(line, KeyEvent.VK_ESCAPE);
      new ApplyActionListener(panel, selection).actionPerformed(CoreTest.CLICK);
      assertEquals("deploy the server", line.getText());
      new DisableActionListener(panel, selection).actionPerformed(CoreTest.CLICK);
      String log = selection.log.getText();
      new SendActionListener(panel).actionPerformed(CoreTest.CLICK);
      assertEquals(log, selection.log.getText());
      new ResetActionListener(panel, selection).actionPerformed(CoreTest.CLICK);
      assertEquals("", selection.log.getText());
      new SendActionListener(panel).actionPerformed(CoreTest.CLICK);
      assertEquals("all: deploy the server\n", selection.log.getText());
      return null;
    });
    idle();
  }

  @Test
  public void theEntryPopupAddsEntriesAndPicksOneToEdit() throws Exception {
    // Component 2 of the host's content panel is the configuration page used here.
    ConfigPanel page = (ConfigPanel) host.contentPanel.getComponent(2);
    EntryEditPanel entries = page.popup;
    CoreTest.onEdt(() -> {
      entries.refreshItems();
      entries.showPopup();
      return null;
    });
    // The blank entry is expected to be ignored, leaving 2 entries. UP then ENTER loads "bob" for
    // editing and hides the list. Entering "bobby" replaces that entry at index 0 and shows the
    // list again.
    for (String text : new String[] {"alice", " ", "bob"}) {
      CoreTest.onEdt(() -> {
        entries.inputField.setText(text);
        key(entries.inputField, KeyEvent.VK_ENTER);
        return null;
      });
      idle();
    }
    assertEquals(2, entries.getStore().getItems().size());
    CoreTest.onEdt(() -> {
      key(entries.inputField, KeyEvent.VK_UP);
      key(entries.inputField, KeyEvent.VK_ENTER);
      assertEquals("bob", entries.inputField.getText());
      assertFalse(entries.scrollPane.isVisible());
      assertEquals("bob, alice", page.entries.getText());
      entries.inputField.setText("bobby");
      key(entries.inputField, KeyEvent.VK_ENTER);
      assertTrue(entries.scrollPane.isVisible());
      assertEquals("bobby", entries.getStore().getItems().get(0).getText());
      entries.hidePopup();
      return null;
    });
    idle();
  }

  @Test
  public void deleteRemovesASavedMessageAndTheSearchSettingGatesTheKeys() throws Exception {
    CoreTest.onEdt(() -> {
      // A message with a typo is sent, found with the filter "typo" and removed with DELETE. No
      // saved message may keep its text afterwards.
      selection.send("typo mesage", "all");
      popup.refreshItems();
      popup.showPopup();
      popup.inputField.setText("typo");
      key(popup.inputField, KeyEvent.VK_UP);
      assertEquals("typo mesage", selected());
      key(popup.inputField, KeyEvent.VK_DELETE);
      assertFalse(AppContext.getInstance().getMessages().getItems().stream()
          .anyMatch(m -> m.getText().equals("typo mesage")));
      popup.inputField.setText("");
      popup.cancel();
      return null;
    });
    idle();
    // With search disabled, UP on the line must not open the popup. finally turns search back on
    // for the other tests.
    AppContext.current().settings().setSearchEnabled(false);
    try {
      CoreTest.onEdt(() -> {
        key(line, KeyEvent.VK_UP);
        return null;
      });
      idle();
      assertFalse(popup.isVisible());
    } finally {
      AppContext.current().settings().setSearchEnabled(true);
    }
  }

  @Test
  public void similarityScoresAndEscapedPositions() {
    // Identical strings score 1, and a blank query against null also scores 1. Any text against an
    // empty string scores 0. Scores never exceed 1, and extra length lowers them: "aa" scores
    // higher against "aa" than against eight a's.
    StringSimilarity metric = new StringSimilarity();
    assertEquals(1.0, metric.score("abc", "abc"), 1e-9);
    assertEquals(1.0, metric.score(" ", null), 1e-9);
    assertEquals(0.0, metric.score("abc", ""), 1e-9);
    assertTrue(metric.score("deploy", "deploy the server") > metric.score("deploy", "check the logs"));
    assertTrue(metric.score("a", "aa") <= 1.0);
    assertTrue(metric.score("aa", "aa") > metric.score("aa", "aaaaaaaa"));
    // The Java literal is the four characters a, backslash, n, b. Positions 1 and 2 form one
    // escape whose span starts at 1, and the b at 3 is not escaped.
    EscapeSequenceIndex index = new EscapeSequenceIndex("a\\nb");
    assertTrue(index.isEscaped(1));
    assertTrue(index.isEscaped(2));
    assertTrue(index.isSpanStart(1));
    assertFalse(index.isEscaped(3));
  }
}
