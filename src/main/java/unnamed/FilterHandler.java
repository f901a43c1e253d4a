package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Filters the shown folder by name while a path is typed: what follows the shown folder's path
 * in the field is the part of the names looked for.
 */
public class FilterHandler implements DocumentListener {
  final FileBrowserPanel owner;
  final PathField field;

  public FilterHandler(FileBrowserPanel owner, PathField field) {
    this.owner = owner;
    this.field = field;
    field.getDocument().addDocumentListener(this);
  }

  static PathField getTextField(FilterHandler handler) {
    return handler.field;
  }

  public void refresh() {
    SwingUtilities.invokeLater(() -> {
      String text = field.getText();
      String shown = owner.currentPath;
      String filter = "";
      if (shown != null && text.startsWith(PathNavigator.folder(shown)))
        filter = text.substring(PathNavigator.folder(shown).length());
      if (!filter.equals(owner.table.filter))
        owner.table.setFilter(filter);
    });
  }

  /** Stops filtering and empties the field. */
  public void reset() {
    field.getDocument().removeDocumentListener(this);
    SwingUtilities.invokeLater(new ClearTextTask(this));
  }

  public void insertUpdate(DocumentEvent e) {
    refresh();
  }

  public void removeUpdate(DocumentEvent e) {
    refresh();
  }

  public void changedUpdate(DocumentEvent e) {
  }
}
