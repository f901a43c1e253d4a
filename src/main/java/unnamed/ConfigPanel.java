package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One page of a configuration document: its entries, and a field whose button opens the popup
 * that edits them.
 */
public class ConfigPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  final PathField field = new PathField();
  final JLabel entries = new JLabel();
  final EntryEditPanel popup;

  public ConfigPanel(ConfigDocument document, String title) {
    super(new BorderLayout());
    setBorder(BorderFactory.createTitledBorder(title));
    field.setInputPrompt("Entries: open the list with the button");
    field.setEditable(false);
    popup = new EntryEditPanel(title, this, field);
    popup.setDocument(document);
    add(field, BorderLayout.NORTH);
    add(entries, BorderLayout.CENTER);
    refresh();
  }

  /** Shows the page's entries. */
  public void refresh() {
    StringBuilder text = new StringBuilder();
    for (Message2 entry : popup.getStore().getItems())
      text.append(text.length() == 0 ? "" : ", ").append(entry.getText());
    entries.setText(text.length() == 0 ? "(no entries)" : text.toString());
  }
}
