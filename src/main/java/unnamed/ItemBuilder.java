package unnamed;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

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
