package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** The content of a new tab: a new item with a text area to write in. */
public class ItemBuilder extends EditorListener {
  private static final long serialVersionUID = 1L;

  ListItem2 item;
  final JTextArea text = new JTextArea();

  public ItemBuilder() {
    super();
    setLayout(new BorderLayout());
    add(new JScrollPane(text));
    button = new ActionButton2();
    button.item = new DocumentItem();
    button.editor = this;
  }

  /** Shows the item as it was loaded last; from the loading thread. */
  public void refresh() {
    String loaded = button.contents.toString();
    SwingUtilities.invokeLater(() -> text.setText(loaded));
  }

  /** Opens the file in this tab: it is read in the background. */
  public void openFile(File file, MainWindow window) {
    button.item.file = file;
    if (item != null)
      item.setTitle(file.getName());
    button.reload();
  }

  /** The focus goes to the text area. */
  @Override
  public boolean requestFocusInWindow() {
    return text.requestFocusInWindow();
  }

  public void setItem(ListItem2 item) {
    this.item = item;
  }
}
