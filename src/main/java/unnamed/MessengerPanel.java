package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The messages sent from a message line, and the line's quick search: its keys drive the popup
 * of saved messages (SearchKeyListener), whose choice is sent here.
 */
public class MessengerPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  final JTextArea log = new JTextArea(12, 60);
  final JTextField recipient = new JTextField("all", 8);
  final PathField line;
  final MessageInputPanel popup;
  final Object lock = new Object();
  String lastQuery = "";
  int index = -1;
  boolean runEnabled = true;
  /** The size and extent, in cells, of a ScreenBuffer drawn for this panel. */
  Dimension size = new Dimension();
  Dimension extent = new Dimension();

  public MessengerPanel(PathField line) {
    super(new BorderLayout());
    this.line = line;
    log.setEditable(false);
    add(new JScrollPane(log), BorderLayout.CENTER);
    JPanel to = new JPanel(new FlowLayout(FlowLayout.LEFT));
    to.add(new JLabel("To"));
    to.add(recipient);
    add(to, BorderLayout.NORTH);
    popup = new MessageInputPanel(this, line);
    line.addKeyListener(new SearchKeyListener(popup, this));
  }

  public String getRecipient() {
    return recipient.getText().trim();
  }

  /** Sends the text to the recipient: shows it and keeps it among the saved messages. */
  public void send(String text, String to) {
    if (!runEnabled || Utils.isBlank(text))
      return;
    log.append(to + ": " + text + "\n");
    lastQuery = text;
    popup.getStore().add(new Message2(to, text));
    AppContext.getInstance().save();
    popup.refreshItems();
    line.setText("");
  }

  /** Puts the text in the line, or sends it at once. */
  public void select(String text, boolean send) {
    if (send)
      send(text, getRecipient());
    else
      line.setText(text);
  }

  /** Puts the message chosen in the popup into the line. */
  public void apply() {
    int row = popup.table.getSelectedRow();
    if (row > -1)
      select(popup.listModel.itemAt(popup.table.convertRowIndexToModel(row)).getText(), false);
  }

  /** Clears the sent messages and allows sending again. */
  public void reset() {
    log.setText("");
    setRunEnabled(true);
  }

  public void setRunEnabled(boolean enabled) {
    runEnabled = enabled;
    line.setEditable(enabled);
  }

  public String getLastQuery() {
    return lastQuery;
  }

  /** Sets the line's text once the key being handled has reached it. */
  public void setQueryText(String text) {
    SwingUtilities.invokeLater(() -> line.setText(text));
  }

  /** Selects the popup's row at the index; -1 selects none. */
  public void setIndex(int index) {
    this.index = index;
    if (index < 0)
      popup.table.clearSelection();
    else
      popup.table.setRowSelectionInterval(index, index);
  }

  public Object getLock() {
    return lock;
  }

  /** Takes the line's text as the last query; a hidden popup keeps no selected row. */
  public void update() {
    lastQuery = line.getText();
    if (!popup.isVisible())
      popup.table.clearSelection();
  }

  /** Busy while sending is disabled. */
  public boolean isBusy() {
    return !runEnabled;
  }

  /** The saved messages are read before the line takes keys, so they never load late. */
  public boolean isLoading() {
    return false;
  }

  public boolean hasResults() {
    return !popup.getStore().getItems().isEmpty();
  }

  public PathField query() {
    return line;
  }

  /** The panel takes keys in its line. */
  @Override
  public void requestFocus() {
    line.requestFocus();
  }

  @Override
  public void processKeyEvent(KeyEvent e) {
    super.processKeyEvent(e);
  }

  /** Null, so that a document's open window is shown again rather than a second one opened. */
  public static int[] selectedIndices() {
    return null;
  }
}
