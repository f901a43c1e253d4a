package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/** The message line's popup of saved messages, its keys, and the fuzzy score it ranks by. */
public class PopupsTest {
  static OwnerPanel panel;
  static SelectionUtil selection;
  static MessageInputPanel popup;

  @BeforeClass
  public static void start() throws Exception {
    AppContext.messagesFile = File.createTempFile("messages", ".txt");
    AppContext.messagesFile.delete();
    if (AppContext.getInstance() == null)
      CoreTest.onEdt(AppContext::start);
    panel = CoreTest.onEdt(() -> {
      PanelHost host = new PanelHost(AppContext.getInstance().getMainWindow());
      host.open();
      return host.panel;
    });
    selection = panel.selection;
    popup = selection.popup;
    for (String text : new String[] {"hello world", "deploy the server", "check the logs"})
      CoreTest.onEdt(() -> {
        panel.inputField.getTextField().setText(text);
        new SendActionListener(panel).actionPerformed(CoreTest.CLICK);
        return null;
      });
  }

  static Message2 bestRow() {
    return popup.searchField.itemAt(popup.searchField.getRowCount() - 1);
  }

  /** Presses the key in the component as its key listeners see it. */
  static void key(java.awt.Component target, int code) {
    KeyEvent event = new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
        KeyEvent.CHAR_UNDEFINED);
    for (KeyListener listener : target.getKeyListeners())
      listener.keyPressed(event);
  }

  @Test
  public void sentMessagesAreSavedAndRankedByTheFilter() throws Exception {
    assertEquals("all: hello world\nall: deploy the server\nall: check the logs\n", selection.log.getText());
    assertEquals(3, Files.readAllLines(AppContext.messagesFile.toPath()).size());
    CoreTest.onEdt(() -> {
      popup.inputField.setText("deploy srv");
      assertEquals("deploy the server", bestRow().getText());
      popup.inputField.setText("chek log");
      assertEquals("check the logs", bestRow().getText());
      popup.inputField.setText("");
      return null;
    });
  }

  @Test
  public void upOpensThePopupAndEnterSendsTheSelectedMessage() throws Exception {
    PathField line = panel.inputField.getTextField();
    CoreTest.onEdt(() -> {
      popup.inputField.setText("hello");
      key(line, KeyEvent.VK_UP);
      assertTrue(popup.isVisible());
      assertEquals("hello world", popup.searchField.itemAt(popup.table.getSelectedRow()).getText());
      key(line, KeyEvent.VK_ENTER);
      return null;
    });
    CoreTest.onEdt(() -> null);
    assertFalse(popup.isVisible());
    assertTrue(selection.log.getText().endsWith("all: hello world\n"));
    ArrayList<Message2> items = AppContext.getInstance().getMessages().getItems();
    assertEquals("hello world", items.get(items.size() - 1).getText());
  }

  @Test
  public void similarityScoresAndEscapedPositions() {
    StringSimilarity metric = new StringSimilarity();
    assertEquals(1.0, metric.score("abc", "abc"), 1e-9);
    assertEquals(1.0, metric.score(" ", null), 1e-9);
    assertEquals(0.0, metric.score("abc", ""), 1e-9);
    assertTrue(metric.score("deploy", "deploy the server") > metric.score("deploy", "check the logs"));
    EscapeSequenceIndex index = new EscapeSequenceIndex("a\\nb");
    assertTrue(index.isEscaped(1));
    assertTrue(index.isEscaped(2));
    assertTrue(index.isSpanStart(1));
    assertFalse(index.isEscaped(3));
  }
}
